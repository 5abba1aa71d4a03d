#!/usr/bin/env bash
# Installs Firebird 3.0 if it is missing, starts it, and creates fresh databases for the program:
# General.fdb and the company database of the folder $COMPANIA, owned by the program's user.
# databases.conf gets the aliases that map the code's own Windows paths to these files.
# Run as root: bash db/setup.sh
set -euo pipefail
cd "$(dirname "$0")"

USUARIO=RAVEN
CLAVE=raven2019
COMPANIA=EJEMPLO
RUTA='C:\SYSplus2019'
DATOS=/var/lib/firebird/3.0/data/SYSplus2019
CONF=/etc/firebird/3.0/databases.conf

if ! command -v isql-fb >/dev/null || [ ! -x /usr/sbin/fbguard ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y firebird3.0-server firebird3.0-utils
fi
if ! pgrep -x firebird >/dev/null; then
    service firebird3.0 start || su -s /bin/sh firebird -c '/usr/sbin/fbguard -daemon -forever'
fi
for i in $(seq 30); do
    (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null && break
    sleep 1
done
. /etc/firebird/3.0/SYSDBA.password

# the aliases, between markers so that a rerun replaces them
sed -i '/^# SYSplus2019 inicio/,/^# SYSplus2019 fin/d' "$CONF"
cat >> "$CONF" <<FIN
# SYSplus2019 inicio
$RUTA\\Datos\\General.fdb = $DATOS/General.fdb
$RUTA\\Datos\\$COMPANIA\\SYSplus.fdb = $DATOS/$COMPANIA/SYSplus.fdb
$RUTA\\Datos\\$COMPANIA\\sysplus.fdb = $DATOS/$COMPANIA/SYSplus.fdb
# SYSplus2019 fin
FIN

rm -rf "$DATOS"
mkdir -p "$DATOS/$COMPANIA"
chown -R firebird:firebird "$DATOS"

# the program's user, made through a scratch database
isql-fb -q <<FIN
CREATE DATABASE 'localhost:$DATOS/usuario.fdb' USER '$ISC_USER' PASSWORD '$ISC_PASSWORD';
CREATE OR ALTER USER $USUARIO PASSWORD '$CLAVE';
GRANT CREATE DATABASE TO USER $USUARIO;
COMMIT;
DROP DATABASE;
FIN

crear() {
    { echo "CREATE DATABASE 'localhost:$1' USER '$USUARIO' PASSWORD '$CLAVE' PAGE_SIZE 8192;"; cat "$2"; } \
        | isql-fb -q -bail
}
crear "$RUTA\\Datos\\General.fdb" general.sql
crear "$RUTA\\Datos\\$COMPANIA\\SYSplus.fdb" compania.sql
echo "Listo: usuario $USUARIO, ruta $RUTA, compania $COMPANIA"

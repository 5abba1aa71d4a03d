/* General.fdb: the companies the company window lists. COMP_CARPETA is the folder under Datos
   that holds the company's SYSplus.fdb; COMP_NOMBRE is the name shown. */
CREATE TABLE COMPANIAS (
    COMP_CARPETA VARCHAR(60) NOT NULL PRIMARY KEY,
    COMP_NOMBRE VARCHAR(100) NOT NULL
);
INSERT INTO COMPANIAS VALUES ('EJEMPLO', 'COMERCIAL LA ESQUINA SAS');
COMMIT;

/* Company database (Datos\<COMPANIA>\SYSplus.fdb): the tables and procedures of the modules. */
COMMIT;

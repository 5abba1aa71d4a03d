/* General.fdb: the companies the login lists. */
COMMIT;

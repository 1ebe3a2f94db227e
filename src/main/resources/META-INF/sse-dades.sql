-- Catalogues of the SSE service: states, actions and the origin application. Each row is added only where missing.
MERGE INTO SseTbEstat USING (VALUES ('PENDENT', 'Pendent de signar')) AS V(C, D) ON codiEstat = V.C WHEN NOT MATCHED THEN INSERT (codiEstat, descripcio) VALUES (V.C, V.D);
MERGE INTO SseTbEstat USING (VALUES ('SIGNAT', 'Signada')) AS V(C, D) ON codiEstat = V.C WHEN NOT MATCHED THEN INSERT (codiEstat, descripcio) VALUES (V.C, V.D);
MERGE INTO SseTbEstat USING (VALUES ('VALIDA', 'Validada')) AS V(C, D) ON codiEstat = V.C WHEN NOT MATCHED THEN INSERT (codiEstat, descripcio) VALUES (V.C, V.D);
MERGE INTO SseTbEstat USING (VALUES ('TANCAT', 'Tancada')) AS V(C, D) ON codiEstat = V.C WHEN NOT MATCHED THEN INSERT (codiEstat, descripcio) VALUES (V.C, V.D);
MERGE INTO SseTbEstat USING (VALUES ('CANCEL', U&'Cancel\00B7lada')) AS V(C, D) ON codiEstat = V.C WHEN NOT MATCHED THEN INSERT (codiEstat, descripcio) VALUES (V.C, V.D);
MERGE INTO SseTbAccio USING (VALUES ('SIGNAR', 'Signatura')) AS V(C, D) ON codiAccio = V.C WHEN NOT MATCHED THEN INSERT (codiAccio, descripcio) VALUES (V.C, V.D);
MERGE INTO SseTbAccio USING (VALUES ('VALIDAR', U&'Validaci\00F3')) AS V(C, D) ON codiAccio = V.C WHEN NOT MATCHED THEN INSERT (codiAccio, descripcio) VALUES (V.C, V.D);
MERGE INTO SseTbAppOrigenPeticio USING (VALUES ('SSE', 'S')) AS V(C, I) ON codiAppOrigenPeticio = V.C WHEN NOT MATCHED THEN INSERT (codiAppOrigenPeticio, indEdicioDocuments) VALUES (V.C, V.I);

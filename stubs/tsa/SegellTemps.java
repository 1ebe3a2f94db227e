/*
 * Stand-in for the outside timestamp authority (TSA) server, which cannot be had here: a seal whose
 * ticket is computed from the sealed data and the sealing time, valid for a fixed number of years.
 */
package tsa;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

public class SegellTemps {

    private static final int ANYS_VALIDESA = 5;

    private final byte[] tiquet;

    private final Calendar dataFiValidesa = Calendar.getInstance();

    public SegellTemps(byte[] dades) {
        byte[] resum;
        try {
            resum = MessageDigest.getInstance("SHA-256").digest(dades == null ? new byte[0] : dades);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        tiquet = (dataFiValidesa.getTimeInMillis() + ":" + Base64.getEncoder().encodeToString(resum))
                .getBytes(StandardCharsets.US_ASCII);
        dataFiValidesa.add(Calendar.YEAR, ANYS_VALIDESA);
    }

    public byte[] getTiquet() {
        return tiquet;
    }

    public Date getDataFiValidesa() {
        return dataFiValidesa.getTime();
    }
}

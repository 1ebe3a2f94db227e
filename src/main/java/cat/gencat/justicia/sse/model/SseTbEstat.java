/*
 * Catalog row for a petition state, keyed by its code. The bean fetches rows with em.find on
 * literal codes and compares getCodiEstat against those codes.
 */
package cat.gencat.justicia.sse.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Catàleg d'estats d'una petició (PENDENT, SIGNAT, VALIDA, TANCAT, CANCEL).
 */
@Entity
public class SseTbEstat {

    @Id
    private String codiEstat;

    private String descripcio;

    public String getCodiEstat() {
        return codiEstat;
    }

    public void setCodiEstat(String codiEstat) {
        this.codiEstat = codiEstat;
    }

    public String getDescripcio() {
        return descripcio;
    }
}

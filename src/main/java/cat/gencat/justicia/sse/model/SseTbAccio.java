package cat.gencat.justicia.sse.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Catàleg d'accions que es poden demanar sobre una petició (signatura, validació).
 */
@Entity
public class SseTbAccio {

    @Id
    private String codiAccio;

    private String descripcio;

    public String getCodiAccio() {
        return codiAccio;
    }

    public void setCodiAccio(String codiAccio) {
        this.codiAccio = codiAccio;
    }

    public String getDescripcio() {
        return descripcio;
    }
}

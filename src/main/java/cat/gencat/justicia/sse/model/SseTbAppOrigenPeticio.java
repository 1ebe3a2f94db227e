package cat.gencat.justicia.sse.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Catàleg d'aplicacions que poden donar d'alta peticions.
 */
@Entity
public class SseTbAppOrigenPeticio {

    @Id
    private String codiAppOrigenPeticio;

    /** "S" quan l'aplicació permet editar el document d'una petició ja signada. */
    private String indEdicioDocuments;

    public String getCodiAppOrigenPeticio() {
        return codiAppOrigenPeticio;
    }

    public void setCodiAppOrigenPeticio(String codiAppOrigenPeticio) {
        this.codiAppOrigenPeticio = codiAppOrigenPeticio;
    }

    public String getIndEdicioDocuments() {
        return indEdicioDocuments;
    }

    public void setIndEdicioDocuments(String indEdicioDocuments) {
        this.indEdicioDocuments = indEdicioDocuments;
    }
}

package cat.gencat.justicia.sse.dto;

import cat.gencat.justicia.sse.model.SseTbPeticio;

import java.util.ArrayList;
import java.util.List;

/**
 * Dades d'una petició per consultar-la: la petició, la descripció del seu estat i del procediment, i per a cada
 * acció efectuada (llevat de les del SSE-AUTOMA), en ordre, un String[3]: descripció de l'acció, de la unitat i
 * del càrrec de qui l'ha efectuada.
 */
public class RetornConsultaDetallPeticioDTO {

    private SseTbPeticio peticio;

    private String descEstat;

    private String descProced;

    private List<String[]> descAccions = new ArrayList<>();

    public SseTbPeticio getPeticio() {
        return peticio;
    }

    public void setPeticio(SseTbPeticio peticio) {
        this.peticio = peticio;
    }

    public String getDescEstat() {
        return descEstat;
    }

    public void setDescEstat(String descEstat) {
        this.descEstat = descEstat;
    }

    public String getDescProced() {
        return descProced;
    }

    public void setDescProced(String descProced) {
        this.descProced = descProced;
    }

    public List<String[]> getDescAccions() {
        return descAccions;
    }
}

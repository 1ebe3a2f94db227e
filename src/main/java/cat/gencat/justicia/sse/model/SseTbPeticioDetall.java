/*
 * JPA entity holding a petition's extra criteria in a one-to-one row. The bean creates it together
 * with the petition, links it through sseTbPeticio, and persists it after the petition. It later
 * reads the row back through that link to build the procedure text.
 */
package cat.gencat.justicia.sse.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Criteris d'una petició: procediment, lot, termini i origen.
 */
@Entity
public class SseTbPeticioDetall {

    @Id
    @GeneratedValue
    private Integer idPeticioDetall;

    /**
     * Owning side of the link, and the only side: SseTbPeticio has no field pointing back, so the
     * bean finds the detail with a query on this reference.
     */
    @OneToOne
    private SseTbPeticio sseTbPeticio;

    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day in the value is dropped
     * when it is stored.
     */
    @Temporal(TemporalType.DATE)
    private Date dataLimit;

    private String tramit;

    private Integer procNum;

    private Short procAny;

    /**
     * When non-null, procTip combines with procNum and procAny into the procedure text "procTip
     * procNum/procAny". Rows without a procTip are ignored when that text is built.
     */
    private String procTip;

    private String codiLot;

    private String descLot;

    private Short numpetLot;

    private String seccio;

    private String idInternOrigen;

    private String nomUsuariPeticionari;

    private Integer procId;

    private Integer unitatOrigenPeticio;

    public void setSseTbPeticio(SseTbPeticio sseTbPeticio) {
        this.sseTbPeticio = sseTbPeticio;
    }

    public Date getDataLimit() {
        return dataLimit;
    }

    public void setDataLimit(Date dataLimit) {
        this.dataLimit = dataLimit;
    }

    public void setTramit(String tramit) {
        this.tramit = tramit;
    }

    public Integer getProcNum() {
        return procNum;
    }

    public void setProcNum(Integer procNum) {
        this.procNum = procNum;
    }

    public Short getProcAny() {
        return procAny;
    }

    public void setProcAny(Short procAny) {
        this.procAny = procAny;
    }

    public String getProcTip() {
        return procTip;
    }

    public void setProcTip(String procTip) {
        this.procTip = procTip;
    }

    public String getCodiLot() {
        return codiLot;
    }

    public void setCodiLot(String codiLot) {
        this.codiLot = codiLot;
    }

    public void setDescLot(String descLot) {
        this.descLot = descLot;
    }

    public void setNumpetLot(Short numpetLot) {
        this.numpetLot = numpetLot;
    }

    public void setSeccio(String seccio) {
        this.seccio = seccio;
    }

    public void setIdInternOrigen(String idInternOrigen) {
        this.idInternOrigen = idInternOrigen;
    }

    public void setNomUsuariPeticionari(String nomUsuariPeticionari) {
        this.nomUsuariPeticionari = nomUsuariPeticionari;
    }

    public void setProcId(Integer procId) {
        this.procId = procId;
    }

    public void setUnitatOrigenPeticio(Integer unitatOrigenPeticio) {
        this.unitatOrigenPeticio = unitatOrigenPeticio;
    }
}

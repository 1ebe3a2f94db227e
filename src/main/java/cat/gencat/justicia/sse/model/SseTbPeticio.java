/*
 * JPA entity for a signing request, loaded and changed by SSEEJBBean. Its state and owning app
 * point to catalog rows, the document is held as a LOB byte array, and its actions hang off a list
 * ordered by ordreAccio. An upload writes the edit fields together. The action list is filled
 * before the first persist, so the cascade stores the actions with the petition.
 */
package cat.gencat.justicia.sse.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Petició de signatura: el document a signar i les accions demanades sobre ell.
 */
@Entity
public class SseTbPeticio {

    /**
     * Generated by the provider on insert and null until the petition is persisted and flushed.
     * That is why the bean flushes before reading it as the client id.
     */
    @Id
    @GeneratedValue
    private Integer idPeticio;

    private String descripcio;

    /**
     * Owning app. cancelaPeticio compares its code with the caller's, and the list and statistics
     * queries filter on it.
     */
    @ManyToOne
    private SseTbAppOrigenPeticio sseTbAppOrigenPeticio;

    /**
     * Current state row. The bean moves it between PENDENT, CANCEL, SIGNAT and TANCAT by fetching
     * those codes with em.find.
     */
    @ManyToOne
    private SseTbEstat sseTbEstat;

    private String usuOrigenPeticio;

    private String tipusPeticio;

    /**
     * Free text, stored exactly as modificarUrgenciaPeticio receives it.
     */
    private String urgencia;

    private String nomDocumentPeticio;

    @Lob
    private byte[] documentPeticio;

    private String idDocumentum;

    private short numAccionsPeticio;

    private short numAccionActual;

    /**
     * Set to "S" by desarDocument once the document has been replaced.
     */
    private String indDocModificat;

    /**
     * Time of the last upload. desarDocument writes it together with usuariEdicio and
     * observacionsEdicio.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataEdicio;

    private String observacionsEdicio;

    private String usuariEdicio;

    /**
     * mappedBy makes SseTbPeticioAccio.sseTbPeticio the owning side, so the foreign key comes from
     * each action's own reference. Only PERSIST cascades: new actions in the list are inserted
     * with the petition, but removing one from the list deletes nothing.
     */
    @OneToMany(mappedBy = "sseTbPeticio", cascade = CascadeType.PERSIST)
    @OrderBy("ordreAccio")
    private List<SseTbPeticioAccio> sseTbPeticioAccios = new ArrayList<>();

    public Integer getIdPeticio() {
        return idPeticio;
    }

    public String getDescripcio() {
        return descripcio;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

    public SseTbAppOrigenPeticio getSseTbAppOrigenPeticio() {
        return sseTbAppOrigenPeticio;
    }

    public void setSseTbAppOrigenPeticio(SseTbAppOrigenPeticio sseTbAppOrigenPeticio) {
        this.sseTbAppOrigenPeticio = sseTbAppOrigenPeticio;
    }

    public SseTbEstat getSseTbEstat() {
        return sseTbEstat;
    }

    public void setSseTbEstat(SseTbEstat sseTbEstat) {
        this.sseTbEstat = sseTbEstat;
    }

    public String getUsuOrigenPeticio() {
        return usuOrigenPeticio;
    }

    public void setUsuOrigenPeticio(String usuOrigenPeticio) {
        this.usuOrigenPeticio = usuOrigenPeticio;
    }

    public String getTipusPeticio() {
        return tipusPeticio;
    }

    public void setTipusPeticio(String tipusPeticio) {
        this.tipusPeticio = tipusPeticio;
    }

    public String getUrgencia() {
        return urgencia;
    }

    public void setUrgencia(String urgencia) {
        this.urgencia = urgencia;
    }

    public String getNomDocumentPeticio() {
        return nomDocumentPeticio;
    }

    public void setNomDocumentPeticio(String nomDocumentPeticio) {
        this.nomDocumentPeticio = nomDocumentPeticio;
    }

    public byte[] getDocumentPeticio() {
        return documentPeticio;
    }

    /**
     * Returns the same array as getDocumentPeticio, without a copy, so changing its bytes changes
     * the entity's document.
     */
    public byte[] getDocumentPeticioArray() {
        return documentPeticio;
    }

    public void setDocumentPeticioArray(byte[] documentPeticio) {
        this.documentPeticio = documentPeticio;
    }

    public String getIdDocumentum() {
        return idDocumentum;
    }

    public void setIdDocumentum(String idDocumentum) {
        this.idDocumentum = idDocumentum;
    }

    public void setNumAccionsPeticio(short numAccionsPeticio) {
        this.numAccionsPeticio = numAccionsPeticio;
    }

    public void setNumAccionActual(short numAccionActual) {
        this.numAccionActual = numAccionActual;
    }

    public String getIndDocModificat() {
        return indDocModificat;
    }

    public void setIndDocModificat(String indDocModificat) {
        this.indDocModificat = indDocModificat;
    }

    public Date getDataEdicio() {
        return dataEdicio;
    }

    public void setDataEdicio(Date dataEdicio) {
        this.dataEdicio = dataEdicio;
    }

    public String getObservacionsEdicio() {
        return observacionsEdicio;
    }

    public void setObservacionsEdicio(String observacionsEdicio) {
        this.observacionsEdicio = observacionsEdicio;
    }

    public String getUsuariEdicio() {
        return usuariEdicio;
    }

    public void setUsuariEdicio(String usuariEdicio) {
        this.usuariEdicio = usuariEdicio;
    }

    /** Les accions de la petició, per ordreAccio. */
    public List<SseTbPeticioAccio> getSseTbPeticioAccios() {
        // Returns the live list, not a copy. The bean adds to it at creation and relies on its
        // ordreAccio order in every loop over the actions.
        return sseTbPeticioAccios;
    }
}

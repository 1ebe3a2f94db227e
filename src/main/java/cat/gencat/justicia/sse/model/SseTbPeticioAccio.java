/*
 * JPA entity for one action on a petition. The action is pending while its efectuada reference is
 * null and effected once that reference is set, and the bean tests it to decide whether a petition
 * is signed and which actions to finalize. The requested user and the effecting user are kept side
 * by side. The signature ticket and its end of validity are replaced together on each stamp, and
 * the end date drives the periodic re-stamp query.
 */
package cat.gencat.justicia.sse.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Acció demanada sobre una petició i, un cop efectuada, qui l'ha feta, quan i el seu segell de temps.
 */
@Entity
public class SseTbPeticioAccio {

    @Id
    @GeneratedValue
    private Integer idPeticioAccio;

    /**
     * Owning side of the petition's action list: the foreign key is written from this field, not
     * from the petition's list.
     */
    @ManyToOne
    private SseTbPeticio sseTbPeticio;

    /**
     * Catalog action that was asked for. It is checked against the catalog at creation, and the
     * test finalization copies it into the efectuada reference.
     */
    @ManyToOne
    private SseTbAccio sseTbAccioByCodiAccioSolicitada;

    /**
     * Null while the action is pending. A non-null value marks it done, and a petition counts as
     * signed only when every action has one.
     */
    @ManyToOne
    private SseTbAccio sseTbAccioByCodiAccioEfectuada;

    private String codiColectiu;

    private Integer codiUnitat;

    /**
     * Requested user. The test finalization copies codiUsuari and dniUsuari into the AccEf fields.
     */
    private String codiUsuari;

    private String dniUsuari;

    /**
     * Sort key of SseTbPeticio's action list, so it fixes the order of every loop over a
     * petition's actions.
     */
    private short ordreAccio;

    @Temporal(TemporalType.TIMESTAMP)
    private Date data;

    @Lob
    private byte[] documentGenerat;

    private String observacions;

    /**
     * Code of the effecting user. Actions effected by SSE-AUTOMA are left out of the action
     * descriptions in the detail query.
     */
    private String codiUsuariAccEf;

    private String dniUsuariAccEf;

    private String nomUsuariAccEf;

    /**
     * Compared with now plus the configured margin to select actions for re-stamping. A null value
     * never matches that comparison.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date dataFiVigenciaSignatura;

    /**
     * Current time-stamp ticket. Re-stamping stamps this ticket itself and replaces it with the
     * result.
     */
    @Lob
    private byte[] ticketSignatura;

    public void setSseTbPeticio(SseTbPeticio sseTbPeticio) {
        this.sseTbPeticio = sseTbPeticio;
    }

    public SseTbAccio getSseTbAccioByCodiAccioSolicitada() {
        return sseTbAccioByCodiAccioSolicitada;
    }

    public void setSseTbAccioByCodiAccioSolicitada(SseTbAccio sseTbAccioByCodiAccioSolicitada) {
        this.sseTbAccioByCodiAccioSolicitada = sseTbAccioByCodiAccioSolicitada;
    }

    public SseTbAccio getSseTbAccioByCodiAccioEfectuada() {
        return sseTbAccioByCodiAccioEfectuada;
    }

    public void setSseTbAccioByCodiAccioEfectuada(SseTbAccio sseTbAccioByCodiAccioEfectuada) {
        this.sseTbAccioByCodiAccioEfectuada = sseTbAccioByCodiAccioEfectuada;
    }

    public String getCodiColectiu() {
        return codiColectiu;
    }

    public void setCodiColectiu(String codiColectiu) {
        this.codiColectiu = codiColectiu;
    }

    public Integer getCodiUnitat() {
        return codiUnitat;
    }

    public void setCodiUnitat(Integer codiUnitat) {
        this.codiUnitat = codiUnitat;
    }

    public String getCodiUsuari() {
        return codiUsuari;
    }

    public void setCodiUsuari(String codiUsuari) {
        this.codiUsuari = codiUsuari;
    }

    public String getDniUsuari() {
        return dniUsuari;
    }

    public void setDniUsuari(String dniUsuari) {
        this.dniUsuari = dniUsuari;
    }

    public short getOrdreAccio() {
        return ordreAccio;
    }

    public void setOrdreAccio(short ordreAccio) {
        this.ordreAccio = ordreAccio;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public byte[] getDocumentGeneratArray() {
        return documentGenerat;
    }

    public String getObservacions() {
        return observacions;
    }

    public String getCodiUsuariAccEf() {
        return codiUsuariAccEf;
    }

    public void setCodiUsuariAccEf(String codiUsuariAccEf) {
        this.codiUsuariAccEf = codiUsuariAccEf;
    }

    public String getDniUsuariAccEf() {
        return dniUsuariAccEf;
    }

    public void setDniUsuariAccEf(String dniUsuariAccEf) {
        this.dniUsuariAccEf = dniUsuariAccEf;
    }

    public String getNomUsuariAccEf() {
        return nomUsuariAccEf;
    }

    public Date getDataFiVigenciaSignatura() {
        return dataFiVigenciaSignatura;
    }

    public void setDataFiVigenciaSignatura(Date dataFiVigenciaSignatura) {
        this.dataFiVigenciaSignatura = dataFiVigenciaSignatura;
    }

    public byte[] getTicketSignaturaArray() {
        return ticketSignatura;
    }

    public void setTicketSignaturaArray(byte[] ticketSignatura) {
        this.ticketSignatura = ticketSignatura;
    }
}

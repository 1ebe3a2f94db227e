/*
 * Each XMLBeans operation hands its request values to a private method that holds the logic on
 * plain values, and SSEEJBHelper turns the result into the XMLBeans reply. The wrappers catch any
 * exception and send it through error, which marks the container transaction rollback-only and
 * puts a DadesError in the reply instead of throwing. The private methods change managed entities
 * from the shared EntityManager, so the container writes the changes at commit without merge
 * calls. ressegellatPeriodic re-stamps signatures close to expiry, using the injected day margin.
 */
package cat.gencat.justicia.sse.ejb;

import cat.gencat.justicia.sse.dto.RetornCancelaPeticioDTO;
import cat.gencat.justicia.sse.dto.RetornConsultaDetallPeticioDTO;
import cat.gencat.justicia.sse.ejb.helper.SSEEJBHelper;
import cat.gencat.justicia.sse.model.SseTbAccio;
import cat.gencat.justicia.sse.model.SseTbAppOrigenPeticio;
import cat.gencat.justicia.sse.model.SseTbEstat;
import cat.gencat.justicia.sse.model.SseTbPeticio;
import cat.gencat.justicia.sse.model.SseTbPeticioAccio;
import cat.gencat.justicia.sse.model.SseTbPeticioDetall;
import cat.gencat.justicia.sse.model.xmlbeans.DadesError;
import cat.gencat.justicia.sse.model.xmlbeans.I010A002ESTADISTIQUESREQUESTDocument;
import cat.gencat.justicia.sse.model.xmlbeans.I010A002ESTADISTIQUESRESPONSEDocument;
import cat.gencat.justicia.sse.model.xmlbeans.I010A002ESTADISTIQUESRESPONSEDocument.I010A002ESTADISTIQUESRESPONSE;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioAltaPeticioSignatura;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioCancelaPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioComprovarPeticioSignada;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioConsultaDadesPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioDesarDocumentEdicio;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioFinalitzarPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioLlistaPeticionsDisponibles;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioModificarUrgenciaPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioObtenirDocumentEdicio;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioTancarPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornAltaPeticioSignatura;
import cat.gencat.justicia.sse.model.xmlbeans.RetornCancelaPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornComprovarPeticioSignada;
import cat.gencat.justicia.sse.model.xmlbeans.RetornConsultaDadesPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornDesarDocumentEdicio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornFinalitzarPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornLlistaPeticionsDisponibles;
import cat.gencat.justicia.sse.model.xmlbeans.RetornModificarUrgenciaPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornObtenirDocumentEdicio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornTancarPeticio;
import cat.gencat.justicia.sse.util.exceptions.Validacio;
import cat.gencat.justicia.sse.util.exceptions.ValidacioException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.RemoteHome;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TemporalType;
import javax.persistence.TypedQuery;

import org.apache.xmlbeans.XmlObject;

import tsa.SegellTemps;

/**
 * Bean de sessió del servei SSE: dona d'alta les peticions de signatura de les aplicacions d'origen, les consulta,
 * les tanca i les cancel·la. Serveix la vista EJB 3 (ISSEEJBRemote) i la EJB 2.x (SSEEJBRemoteHome). Cada operació
 * torna els errors dins el seu retorn, a dadesError, i desfà el que hagués canviat.
 */
@Stateless
@RemoteHome(SSEEJBRemoteHome.class)
public class SSEEJBBean implements ISSEEJBRemote, SSEEJBRemoteInterfaces {

    /**
     * Codes of the states in which a petition counts as finished.
     * consultarLlistaPeticionsDisponibles lists only petitions in these states, and tancarPeticio
     * refuses every other state. Arrays.asList gives a fixed-size list, which is also bound
     * directly as the :estats IN parameter.
     */
    private static final List<String> ESTATS_FINALITZATS = Arrays.asList("SIGNAT", "VALIDA");

    /**
     * Persistence unit sse. Entities returned by find or by queries stay managed for the call's
     * transaction, so plain setter calls on them are written at commit.
     */
    @PersistenceContext(unitName = "sse")
    private EntityManager em;

    /**
     * Used only by error, to mark the current transaction rollback-only.
     */
    @Resource
    private SessionContext context;

    /**
     * Number of days ahead of now within which a signature's end of validity must fall for
     * ressegellaSignatura to stamp it again.
     */
    @Resource(name = "margeRessegellatDies")
    private Integer margeRessegellatDies;

    /**
     * Smoke check that counts every petition row, giving for example "SSE: 42 peticions". It has
     * no catch, so a database failure reaches the caller.
     */
    public String test() {
        return "SSE: " + em.createQuery("select count(p) from SseTbPeticio p").getSingleResult() + " peticions";
    }

    /**
     * The empty action list and the new detail go to SSEEJBHelper together with the request. They
     * are then passed on to the private overload, along with the petition the helper returns. The
     * generated id string is wrapped into the reply. On any failure, including an unknown app or
     * action code, the rollback leaves nothing inserted.
     */
    public RetornAltaPeticioSignatura altaPeticioSignatura(PeticioAltaPeticioSignatura parameters) {
        try {
            List<SseTbPeticioAccio> accions = new ArrayList<>();
            SseTbPeticioDetall detall = new SseTbPeticioDetall();
            SseTbPeticio peticio = SSEEJBHelper.altaPeticioSignatura2DTO(parameters, accions, detall);
            return SSEEJBHelper.altaPeticioSignatura2XMLBean(altaPeticioSignatura(peticio, accions, detall));
        } catch (Exception e) {
            RetornAltaPeticioSignatura retorn = RetornAltaPeticioSignatura.Factory.newInstance();
            retorn.setDadesError(error(e, parameters));
            return retorn;
        }
    }

    /**
     * Replies with the ids of this app's petitions in SIGNAT or VALIDA, in ascending order. An app
     * with no such petitions gets an empty list, not an error.
     */
    public RetornLlistaPeticionsDisponibles consultarLlistaPeticionsDisponibles(PeticioLlistaPeticionsDisponibles parameters) {
        try {
            return SSEEJBHelper.llistaPeticionsDisponibles2XMLBean(
                    consultarLlistaPeticionsDisponibles(parameters.getCodiAppOrigenPeticio()));
        } catch (Exception e) {
            RetornLlistaPeticionsDisponibles retorn = RetornLlistaPeticionsDisponibles.Factory.newInstance();
            retorn.setDadesError(error(e, parameters));
            return retorn;
        }
    }

    /**
     * tornaFitxers and tornaTiquet are not used here; they are only passed to SSEEJBHelper along
     * with the DTO. A missing or non-numeric id ends up as ErrorPeticioInexistent in dadesError.
     */
    public RetornConsultaDadesPeticio consultarDadesPeticio(PeticioConsultaDadesPeticio parameters) {
        try {
            return SSEEJBHelper.consultaDadesPeticio2XMLBean(consultarDadesPeticio(parameters.getIdPeticioSignatura()),
                    parameters.getTornaFitxers(), parameters.getTornaTiquet());
        } catch (Exception e) {
            RetornConsultaDadesPeticio retorn = RetornConsultaDadesPeticio.Factory.newInstance();
            retorn.setDadesError(error(e, parameters));
            return retorn;
        }
    }

    public RetornTancarPeticio tancarPeticio(PeticioTancarPeticio parameters) {
        // The reply is created before the try, so on success it comes back with no fields set. A
        // missing petition, or one not in a finished state, yields dadesError and keeps its state.
        RetornTancarPeticio retorn = RetornTancarPeticio.Factory.newInstance();
        try {
            tancarPeticio(parameters.getIdPeticioSignatura());
        } catch (Exception e) {
            retorn.setDadesError(error(e, parameters));
        }
        return retorn;
    }

    /**
     * Problems with individual ids are reported inside the DTO, not as dadesError. Only an
     * exception thrown during the loop reaches the catch, and the rollback then also undoes the
     * cancellations already applied to earlier ids.
     */
    public RetornCancelaPeticio cancelaPeticio(PeticioCancelaPeticio parameters) {
        try {
            return SSEEJBHelper.cancelaPeticio2XMLBean(
                    cancelaPeticio(parameters.getCodiAppOrigenPeticio(), parameters.getIdsArray()));
        } catch (Exception e) {
            RetornCancelaPeticio retorn = RetornCancelaPeticio.Factory.newInstance();
            retorn.setDadesError(error(e, parameters));
            return retorn;
        }
    }

    public RetornModificarUrgenciaPeticio modificarUrgenciaPeticio(PeticioModificarUrgenciaPeticio parameters) {
        RetornModificarUrgenciaPeticio retorn = RetornModificarUrgenciaPeticio.Factory.newInstance();
        try {
            // The urgency is stored exactly as given, with no check of its value. Only a missing
            // petition makes the call fail.
            desarModificacioUrgenciaPeticio(parameters.getIdPeticioSignatura(), parameters.getUrgenciaPeticio());
        } catch (Exception e) {
            retorn.setDadesError(error(e, parameters));
        }
        return retorn;
    }

    /**
     * Entry point for a periodic trigger. It has no catch, so an unchecked exception while
     * stamping one action propagates and rolls back the re-stamps already made in the same call.
     */
    public void ressegellatPeriodic() {
        ressegellaSignatura();
    }

    public RetornComprovarPeticioSignada comprovarPeticioSignada(PeticioComprovarPeticioSignada parameters) {
        RetornComprovarPeticioSignada retorn = RetornComprovarPeticioSignada.Factory.newInstance();
        try {
            // signada is true only when every action of the petition has its efectuada reference
            // set. consultarPeticioSignada covers the case of a petition with no actions.
            retorn.setSignada(consultarPeticioSignada(parameters.getIdPeticioSignatura()));
        } catch (Exception e) {
            retorn.setDadesError(error(e, parameters));
        }
        return retorn;
    }

    public RetornObtenirDocumentEdicio descarregarDocument(PeticioObtenirDocumentEdicio parameters) {
        RetornObtenirDocumentEdicio retorn = RetornObtenirDocumentEdicio.Factory.newInstance();
        try {
            // Returns the document as currently stored, which after pujarDocument is the edited
            // one, together with its file name.
            SseTbPeticio peticio = consultarDocument(parameters.getIdPeticioSignatura());
            retorn.setNomFitxer(peticio.getNomDocumentPeticio());
            retorn.setDocumentPeticio(peticio.getDocumentPeticioArray());
        } catch (Exception e) {
            retorn.setDadesError(error(e, parameters));
        }
        return retorn;
    }

    public RetornDesarDocumentEdicio pujarDocument(PeticioDesarDocumentEdicio parameters) {
        RetornDesarDocumentEdicio retorn = RetornDesarDocumentEdicio.Factory.newInstance();
        try {
            // Overwrites the stored document and records who edited it, when, and with which notes
            // (see desarDocument).
            desarDocument(parameters.getIdPeticioSignatura(), parameters.getDocumentPeticio(),
                    parameters.getUsuariEdicio(), parameters.getObservacionsEdicio());
        } catch (Exception e) {
            retorn.setDadesError(error(e, parameters));
        }
        return retorn;
    }

    public RetornFinalitzarPeticio desarFinalitzarPeticioTest(PeticioFinalitzarPeticio parameters) {
        RetornFinalitzarPeticio retorn = RetornFinalitzarPeticio.Factory.newInstance();
        try {
            // Forces the petition to SIGNAT and fills in its pending actions (see the private
            // desarFinalitzarPeticioTest).
            desarFinalitzarPeticioTest(parameters.getIdPeticioSignatura());
        } catch (Exception e) {
            retorn.setDadesError(error(e, parameters));
        }
        return retorn;
    }

    /**
     * Runs one count query per state row, in state code order, so every state appears in the
     * response even with zero petitions. A null codiAppOrigenPeticio drops the app condition and
     * counts across all apps. For example, states CANCEL and PENDENT with 0 and 3 petitions for
     * the app give two Estats entries, 0 then 3. Entries added before a failure stay in the
     * response next to dadesError.
     */
    public I010A002ESTADISTIQUESRESPONSEDocument monitoritzaSignatures(I010A002ESTADISTIQUESREQUESTDocument parameters) {
        I010A002ESTADISTIQUESRESPONSEDocument document = I010A002ESTADISTIQUESRESPONSEDocument.Factory.newInstance();
        I010A002ESTADISTIQUESRESPONSE resposta = document.addNewI010A002ESTADISTIQUESRESPONSE();
        try {
            String codiApp = parameters.getI010A002ESTADISTIQUESREQUEST().getCodiAppOrigenPeticio();
            for (SseTbEstat estat : em.createQuery("select e from SseTbEstat e order by e.codiEstat", SseTbEstat.class)
                    .getResultList()) {
                // The app clause and the binding of :app must be added together. Binding :app
                // without the clause, or the clause without the binding, makes the query fail.
                TypedQuery<Long> query = em.createQuery("select count(p) from SseTbPeticio p where p.sseTbEstat = :estat"
                        + (codiApp == null ? "" : " and p.sseTbAppOrigenPeticio.codiAppOrigenPeticio = :app"), Long.class);
                query.setParameter("estat", estat);
                if (codiApp != null) {
                    query.setParameter("app", codiApp);
                }
                I010A002ESTADISTIQUESRESPONSE.Estats estats = resposta.addNewEstats();
                estats.setCodiEstat(estat.getCodiEstat());
                // count returns a Long, and intValue keeps only its low 32 bits, so a count above
                // Integer.MAX_VALUE would wrap.
                estats.setNumPeticions(query.getSingleResult().intValue());
            }
        } catch (Exception e) {
            resposta.setDadesError(error(e, parameters));
        }
        return document;
    }

    /**
     * Desfà la transacció i torna l'error per al client.
     */
    private DadesError error(Exception e, XmlObject parameters) {
        // Has to happen before the reply is returned. Without it, the container would commit
        // whatever the failed operation had already changed on managed entities.
        context.setRollbackOnly();
        return SSEEJBHelper.tratarException(e, parameters);
    }

    /**
     * La petició amb aquest id, o null si no n'hi ha cap.
     */
    private SseTbPeticio cercaPeticio(String idPeticio) {
        try {
            // Integer.valueOf throws NumberFormatException for null, empty, non-numeric or
            // out-of-range text such as "abc" or "12x". That exception is mapped to null, so
            // callers treat such input like an id with no row. For a numeric id with no row,
            // em.find returns null itself.
            return em.find(SseTbPeticio.class, Integer.valueOf(idPeticio));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Shared lookup for the operations on a single petition. It turns a null from cercaPeticio
     * into ErrorPeticioInexistent, so callers always receive a non-null managed petition.
     */
    private SseTbPeticio consultarDocument(String idPeticio) throws ValidacioException {
        SseTbPeticio peticio = cercaPeticio(idPeticio);
        if (peticio == null) {
            throw new ValidacioException(Validacio.ErrorPeticioInexistent);
        }
        return peticio;
    }

    /**
     * Finds a catalog row by its String id and throws the caller's chosen validation error when
     * the row is absent. Each catalog can therefore report its own error code.
     */
    private <T> T cercaCataleg(Class<T> cataleg, String codi, Validacio validacio) throws ValidacioException {
        T valor = em.find(cataleg, codi);
        if (valor == null) {
            throw new ValidacioException(validacio);
        }
        return valor;
    }

    /**
     * Resolves the app and every requested action against their catalogs before anything is
     * persisted, so an unknown code throws with nothing written. The petition starts in PENDENT.
     * The actions are added to its list, so the PERSIST cascade on that list inserts them along
     * with the petition.
     */
    private String altaPeticioSignatura(SseTbPeticio peticio, List<SseTbPeticioAccio> accions,
                                        SseTbPeticioDetall peticioDetall) throws ValidacioException {
        peticio.setSseTbAppOrigenPeticio(cercaCataleg(SseTbAppOrigenPeticio.class,
                peticio.getSseTbAppOrigenPeticio().getCodiAppOrigenPeticio(), Validacio.ErrorAppOrigenInexistent));
        for (SseTbPeticioAccio accio : accions) {
            accio.setSseTbAccioByCodiAccioSolicitada(cercaCataleg(SseTbAccio.class,
                    accio.getSseTbAccioByCodiAccioSolicitada().getCodiAccio(), Validacio.ErrorAccioInexistent));
        }
        peticio.setSseTbEstat(em.find(SseTbEstat.class, "PENDENT"));
        peticio.getSseTbPeticioAccios().addAll(accions);
        peticioDetall.setSseTbPeticio(peticio);
        em.persist(peticio);
        em.persist(peticioDetall);
        // flush forces the inserts at this point. The generated idPeticio is then assigned before
        // it is read, and database errors are raised inside the caller's try, becoming dadesError
        // instead of failing at commit.
        em.flush();
        return String.valueOf(peticio.getIdPeticio());
    }

    private List<String> consultarLlistaPeticionsDisponibles(String codiAppOrigenPeticio) {
        List<String> ids = new ArrayList<>();
        for (Integer id : em.createQuery("select p.idPeticio from SseTbPeticio p"
                + " where p.sseTbAppOrigenPeticio.codiAppOrigenPeticio = :app and p.sseTbEstat.codiEstat in :estats"
                + " order by p.idPeticio", Integer.class)
                .setParameter("app", codiAppOrigenPeticio).setParameter("estats", ESTATS_FINALITZATS).getResultList()) {
            // Ids become strings because clients send them back as text, which cercaPeticio parses
            // again. For example, 7 becomes "7".
            ids.add(String.valueOf(id));
        }
        return ids;
    }

    private RetornConsultaDetallPeticioDTO consultarDadesPeticio(String idPeticio) throws ValidacioException {
        // Builds the DTO from the petition found by consultarDocument: the state description, a
        // procedure text taken from the detail rows, and one entry per effected action.
        SseTbPeticio peticio = consultarDocument(idPeticio);
        RetornConsultaDetallPeticioDTO retorn = new RetornConsultaDetallPeticioDTO();
        retorn.setPeticio(peticio);
        retorn.setDescEstat(peticio.getSseTbEstat().getDescripcio());
        for (SseTbPeticioDetall detall : em.createQuery("select d from SseTbPeticioDetall d where d.sseTbPeticio = :peticio",
                SseTbPeticioDetall.class).setParameter("peticio", peticio).getResultList()) {
            // Only detail rows with a procTip set the text, as "procTip procNum/procAny"; for
            // example X, 12 and 19 give "X 12/19". A later row overwrites an earlier one. If no
            // row has a procTip, descProced stays null.
            if (detall.getProcTip() != null) {
                retorn.setDescProced(detall.getProcTip() + " " + detall.getProcNum() + "/" + detall.getProcAny());
            }
        }
        // Una entrada per acció efectuada que SSEEJBHelper torna: descripció de l'acció, unitat i càrrec.
        for (SseTbPeticioAccio accio : peticio.getSseTbPeticioAccios()) {
            // Leaves out actions effected by SSE-AUTOMA and actions not yet effected. The entries
            // follow the list's ordreAccio order.
            if (!"SSE-AUTOMA".equals(accio.getCodiUsuariAccEf()) && accio.getSseTbAccioByCodiAccioEfectuada() != null) {
                retorn.getDescAccions().add(new String[] {accio.getSseTbAccioByCodiAccioEfectuada().getDescripcio(), null, null});
            }
        }
        return retorn;
    }

    private void tancarPeticio(String idPeticio) throws ValidacioException {
        SseTbPeticio peticio = consultarDocument(idPeticio);
        // Only SIGNAT or VALIDA petitions can move to TANCAT. A pending, cancelled or already
        // closed petition gets ErrorEstatPeticio, so closing the same petition twice fails the
        // second time.
        if (!ESTATS_FINALITZATS.contains(peticio.getSseTbEstat().getCodiEstat())) {
            throw new ValidacioException(Validacio.ErrorEstatPeticio);
        }
        peticio.setSseTbEstat(em.find(SseTbEstat.class, "TANCAT"));
    }

    /**
     * Sorts each id into one outcome: missing or belonging to another app counts as inexistent,
     * PENDENT moves to CANCEL, and any other state counts as not cancelled. A repeated id sees the
     * state its first occurrence already changed. For example, ids ["7","7","x"] with 7 pending
     * for this app give numCancelades 1, codisNoCancelat ["7"] and codisInexistents ["x"].
     */
    private RetornCancelaPeticioDTO cancelaPeticio(String codiAppOrigenPeticio, String[] ids) {
        RetornCancelaPeticioDTO retorn = new RetornCancelaPeticioDTO();
        int numCancelades = 0;
        for (String id : ids) {
            SseTbPeticio peticio = cercaPeticio(id);
            // A petition of another app is reported exactly like a missing one, so the reply does
            // not tell the two cases apart. A null codiAppOrigenPeticio never matches, so every
            // found id lands here.
            if (peticio == null
                    || !peticio.getSseTbAppOrigenPeticio().getCodiAppOrigenPeticio().equals(codiAppOrigenPeticio)) {
                retorn.getCodisInexistents().add(id);
            } else if ("PENDENT".equals(peticio.getSseTbEstat().getCodiEstat())) {
                peticio.setSseTbEstat(em.find(SseTbEstat.class, "CANCEL"));
                numCancelades++;
            } else {
                retorn.getCodisNoCancelat().add(id);
            }
        }
        retorn.setNumCancelades(numCancelades);
        // These two counts are taken from the list sizes, so they always match the lists.
        retorn.setNumNoCancelades(retorn.getCodisNoCancelat().size());
        retorn.setNumInexistents(retorn.getCodisInexistents().size());
        return retorn;
    }

    private void desarModificacioUrgenciaPeticio(String idPeticio, String urgencia) throws ValidacioException {
        consultarDocument(idPeticio).setUrgencia(urgencia);
    }

    /**
     * Torna a segellar cada signatura la validesa de la qual acaba dins el marge de dies configurat.
     */
    private void ressegellaSignatura() {
        // The limit is now plus the margin. With a margin of 30, every action whose end of
        // validity falls before 30 days from now is stamped again, including actions that have
        // already expired. Rows with a null end date never satisfy the comparison.
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DAY_OF_MONTH, margeRessegellatDies);
        for (SseTbPeticioAccio accio : em.createQuery("select a from SseTbPeticioAccio a"
                + " where a.dataFiVigenciaSignatura < :limit", SseTbPeticioAccio.class)
                .setParameter("limit", limit.getTime(), TemporalType.TIMESTAMP).getResultList()) {
            // The previous ticket itself is stamped, so the new ticket covers the old one. segella
            // then replaces the end date with the new stamp's date, and that date decides when the
            // action is selected again.
            segella(accio, accio.getTicketSignaturaArray());
        }
    }

    /**
     * Stamps the given bytes and updates the ticket and the end of validity together. Callers pass
     * either a previous ticket, when re-stamping, or the petition document, when an action is
     * first finalized.
     */
    private void segella(SseTbPeticioAccio accio, byte[] dades) {
        SegellTemps segell = new SegellTemps(dades);
        accio.setTicketSignaturaArray(segell.getTiquet());
        accio.setDataFiVigenciaSignatura(segell.getDataFiValidesa());
    }

    /**
     * Una petició és signada quan totes les seves accions s'han efectuat.
     */
    private boolean consultarPeticioSignada(String idPeticio) throws ValidacioException {
        // A petition with no actions counts as signed, because the loop never returns false.
        for (SseTbPeticioAccio accio : consultarDocument(idPeticio).getSseTbPeticioAccios()) {
            if (accio.getSseTbAccioByCodiAccioEfectuada() == null) {
                return false;
            }
        }
        return true;
    }

    private void desarDocument(String idPeticio, byte[] document, String usuariEdicio, String observacionsEdicio)
            throws ValidacioException {
        // Replaces the whole document and flags it as modified with "S". The edit time, user and
        // notes are overwritten on each upload, so only the last edit is kept.
        SseTbPeticio peticio = consultarDocument(idPeticio);
        peticio.setDocumentPeticioArray(document);
        peticio.setIndDocModificat("S");
        peticio.setDataEdicio(new Date());
        peticio.setUsuariEdicio(usuariEdicio);
        peticio.setObservacionsEdicio(observacionsEdicio);
    }

    /**
     * Finalització de prova: dona per efectuades, ara i per l'usuari que nomenen, les accions pendents, amb el seu
     * segell de temps, i la petició queda signada.
     */
    private void desarFinalitzarPeticioTest(String idPeticio) throws ValidacioException {
        SseTbPeticio peticio = consultarDocument(idPeticio);
        // One timestamp is shared by every action this call completes.
        Date ara = new Date();
        for (SseTbPeticioAccio accio : peticio.getSseTbPeticioAccios()) {
            // An action that was already effected is left untouched. A pending action takes its
            // requested action as the effected one, its requested user as the effecting user, and
            // a first stamp over the current document.
            if (accio.getSseTbAccioByCodiAccioEfectuada() == null) {
                accio.setSseTbAccioByCodiAccioEfectuada(accio.getSseTbAccioByCodiAccioSolicitada());
                accio.setData(ara);
                accio.setCodiUsuariAccEf(accio.getCodiUsuari());
                accio.setDniUsuariAccEf(accio.getDniUsuari());
                segella(accio, peticio.getDocumentPeticioArray());
            }
        }
        // The state is set to SIGNAT unconditionally once the loop ends.
        peticio.setSseTbEstat(em.find(SseTbEstat.class, "SIGNAT"));
    }
}

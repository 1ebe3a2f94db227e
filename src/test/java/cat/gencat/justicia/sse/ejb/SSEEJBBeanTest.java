/*
 * Exercises every remote operation of the signature-request service end to end. The class setup
 * starts one embedded EJB container and looks up the remote interface and the default JDBC data
 * source, and all tests share them, so requests stored by one test stay in the database for the
 * next. The private helpers build on each other: alta stores a fresh copy of the sample request,
 * signada finalizes one, and consulta, disponibles, comprova and pendents wrap the read
 * operations. Because state piles up across tests, tests compare before and after values or look
 * for their own ids rather than expect absolute counts. A few go straight to the tables through
 * JDBC to read or set columns the service does not return.
 */
package cat.gencat.justicia.sse.ejb;

import static cat.gencat.justicia.sse.ejb.helper.SSEEJBHelperTest.DOCUMENT;
import static cat.gencat.justicia.sse.ejb.helper.SSEEJBHelperTest.accio;
import static cat.gencat.justicia.sse.ejb.helper.SSEEJBHelperTest.criteri;
import static cat.gencat.justicia.sse.ejb.helper.SSEEJBHelperTest.peticio;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cat.gencat.justicia.sse.model.xmlbeans.AccioRetorn;
import cat.gencat.justicia.sse.model.xmlbeans.I010A002ESTADISTIQUESREQUESTDocument;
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
import cat.gencat.justicia.sse.model.xmlbeans.RetornCancelaPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornConsultaDadesPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornObtenirDocumentEdicio;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each operation of ISSEEJBRemote, in an embedded container on an in-memory database.
 */
public class SSEEJBBeanTest {

    /**
     * Created once in start and closed once in stop; every test runs against this single
     * container, so no test may close it.
     */
    private static EJBContainer container;

    private static ISSEEJBRemote sse;

    private static DataSource database;

    /**
     * Runs once before all tests. The lookups use a separate InitialContext built with OpenEJB's
     * local factory, and the tests that use JDBC rely on the looked-up data source being the
     * database the beans write to.
     */
    @BeforeClass
    public static void start() throws Exception {
        container = EJBContainer.createEJBContainer(new Properties());
        Properties local = new Properties();
        local.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
        InitialContext context = new InitialContext(local);
        sse = (ISSEEJBRemote) context.lookup("ejb/cat.gencat.justicia.sse.ejb.ISSEEJBRemote");
        database = (DataSource) context.lookup("openejb:Resource/Default JDBC Database");
    }

    @AfterClass
    public static void stop() {
        container.close();
    }

    /**
     * Stores a new copy of the sample request and returns its id as the string that the other
     * operations take back.
     */
    private static String alta() {
        return sse.altaPeticioSignatura(peticio()).getIdPeticioSignatura();
    }

    /**
     * Finalizes a freshly stored request, which the tests below treat as executing every action so
     * that the request ends in state SIGNAT. The assertion stops the calling test at once if
     * finalizing reports an error.
     */
    private static String signada() {
        String id = alta();
        PeticioFinalitzarPeticio finalitzar = PeticioFinalitzarPeticio.Factory.newInstance();
        finalitzar.setIdPeticioSignatura(id);
        assertFalse(sse.desarFinalitzarPeticioTest(finalitzar).isSetDadesError());
        return id;
    }

    /**
     * One flag drives both options: "S" asks for the document and the signature tickets, and "N"
     * leaves both out.
     */
    private static RetornConsultaDadesPeticio consulta(String id, String tornaFitxers) {
        PeticioConsultaDadesPeticio consulta = PeticioConsultaDadesPeticio.Factory.newInstance();
        consulta.setIdPeticioSignatura(id);
        consulta.setTornaFitxers(tornaFitxers);
        consulta.setTornaTiquet(tornaFitxers);
        return sse.consultarDadesPeticio(consulta);
    }

    /**
     * Only requests of origin application SSE are listed, the application the sample request uses.
     * The result is a fixed-size list view over the returned id array, so it can be searched but
     * not grown.
     */
    private static List<String> disponibles() {
        PeticioLlistaPeticionsDisponibles llista = PeticioLlistaPeticionsDisponibles.Factory.newInstance();
        llista.setCodiAppOrigenPeticio("SSE");
        return Arrays.asList(sse.consultarLlistaPeticionsDisponibles(llista).getIdsArray());
    }

    private static boolean comprova(String id) {
        PeticioComprovarPeticioSignada comprovar = PeticioComprovarPeticioSignada.Factory.newInstance();
        comprovar.setIdPeticioSignatura(id);
        return sse.comprovarPeticioSignada(comprovar).getSignada();
    }

    /**
     * Returns the count of the PENDENT entry among the per-state counts. If the response has no
     * such entry, it fails with an AssertionError instead of returning 0, so the check that
     * application CAP has 0 also requires the service to list PENDENT with a zero count.
     */
    private static int pendents(String codiApp) {
        I010A002ESTADISTIQUESREQUESTDocument request = I010A002ESTADISTIQUESREQUESTDocument.Factory.newInstance();
        request.addNewI010A002ESTADISTIQUESREQUEST().setCodiAppOrigenPeticio(codiApp);
        for (I010A002ESTADISTIQUESRESPONSE.Estats estat : sse.monitoritzaSignatures(request)
                .getI010A002ESTADISTIQUESRESPONSE().getEstatsArray()) {
            if ("PENDENT".equals(estat.getCodiEstat())) {
                return estat.getNumPeticions();
            }
        }
        throw new AssertionError("no PENDENT state");
    }

    @Test
    public void testCountsTheStoredRequests() {
        // Only inequality is checked, because earlier tests may already have stored any number of
        // requests.
        String abans = sse.test();
        alta();
        assertNotEquals(abans, sse.test());
    }

    @Test
    public void altaPeticioSignaturaStoresAPendingRequestWithItsActionsAndDetail() {
        PeticioAltaPeticioSignatura peticio = peticio();
        // The three procedure criteria are combined into the procedure description, here "ORD
        // 12/2024".
        criteri(peticio, "PROC_TIP", "ORD");
        criteri(peticio, "PROC_NUM", "12");
        criteri(peticio, "PROC_ANY", "2024");
        String id = sse.altaPeticioSignatura(peticio).getIdPeticioSignatura();

        RetornConsultaDadesPeticio retorn = consulta(id, "N");
        assertEquals("PENDENT", retorn.getCodiEstat());
        assertEquals("Pendent de signar", retorn.getDescripcioEstat());
        assertEquals("ORD 12/2024", retorn.getDescripcioProced());
        assertEquals(2, retorn.getAccionsArray().length);
        assertEquals("SIGNAR", retorn.getAccionsArray(0).getCodiAccioSolicitada());
        // The sample gives "usu2", so the stored user code comes back upper-cased.
        assertEquals("USU2", retorn.getAccionsArray(1).getCodiUsuari());
        // An action that has not been performed yet carries no executed action code.
        assertFalse(retorn.getAccionsArray(0).isSetCodiAccioEfectuada());
    }

    @Test
    public void desarFinalitzarPeticioTestExecutesEveryActionAndSignsTheRequest() {
        RetornConsultaDadesPeticio retorn = consulta(signada(), "N");
        assertEquals("SIGNAT", retorn.getCodiEstat());
        // After finalizing, each action's executed code and user match the requested ones, and its
        // signature counts as valid.
        for (AccioRetorn accio : retorn.getAccionsArray()) {
            assertEquals(accio.getCodiAccioSolicitada(), accio.getCodiAccioEfectuada());
            assertEquals(accio.getCodiUsuari(), accio.getCodiUsuariAccioEfectuada());
            assertTrue(accio.getValidesaSignatura());
        }
        assertEquals("Signatura", retorn.getAccionsArray(0).getDescAccioEfectuada());
    }

    @Test
    public void consultarDadesPeticioGivesFilesAndTicketsOnlyWhenAsked() {
        // The same signed request is read twice, so the only difference between the results comes
        // from the flag.
        String id = signada();
        RetornConsultaDadesPeticio amb = consulta(id, "S");
        assertArrayEquals(DOCUMENT, amb.getDocumentPeticio());
        assertTrue(amb.getAccionsArray(0).isSetTiquetSignatura());

        RetornConsultaDadesPeticio sense = consulta(id, "N");
        assertFalse(sense.isSetDocumentPeticio());
        assertFalse(sense.getAccionsArray(0).isSetTiquetSignatura());
    }

    @Test
    public void consultarLlistaPeticionsDisponiblesListsFinishedRequestsOnly() {
        String pendent = alta();
        String signada = signada();
        assertFalse(disponibles().contains(pendent));
        assertTrue(disponibles().contains(signada));
    }

    @Test
    public void tancarPeticioClosesAFinishedRequestOnly() {
        String id = signada();
        PeticioTancarPeticio tancar = PeticioTancarPeticio.Factory.newInstance();
        tancar.setIdPeticioSignatura(id);
        assertFalse(sse.tancarPeticio(tancar).isSetDadesError());
        assertEquals("TANCAT", consulta(id, "N").getCodiEstat());
        assertFalse(disponibles().contains(id));

        tancar.setIdPeticioSignatura(alta());
        // Closing a request that is still pending is refused with -4, the code of
        // ErrorEstatPeticio.
        assertEquals(-4, sse.tancarPeticio(tancar).getDadesError().getCodiRetorn());
    }

    @Test
    public void cancelaPeticioCancelsPendingRequestsAndCountsTheRest() {
        String pendent = alta();
        String signada = signada();
        PeticioCancelaPeticio cancela = PeticioCancelaPeticio.Factory.newInstance();
        cancela.setCodiAppOrigenPeticio("SSE");
        // One id of each kind: a pending request, a signed one and "999999", which is far above
        // any id these tests create. Each is expected to land in a different counter, one each.
        cancela.setIdsArray(new String[] {pendent, signada, "999999"});

        RetornCancelaPeticio retorn = sse.cancelaPeticio(cancela);
        assertEquals(1, retorn.getNumCancelades());
        assertEquals(1, retorn.getNumNoCancelat());
        assertEquals(signada, retorn.getCodisNoCancelatArray(0));
        assertEquals(1, retorn.getNumInexistents());
        assertEquals("999999", retorn.getCodisInexistentsArray(0));
        assertEquals("CANCEL", consulta(pendent, "N").getCodiEstat());
    }

    @Test
    public void modificarUrgenciaPeticioStoresTheNewUrgency() throws Exception {
        String id = alta();
        PeticioModificarUrgenciaPeticio modificar = PeticioModificarUrgenciaPeticio.Factory.newInstance();
        modificar.setIdPeticioSignatura(id);
        modificar.setUrgenciaPeticio("S");
        assertFalse(sse.modificarUrgenciaPeticio(modificar).isSetDadesError());
        // The consultation does not return the urgency, so the column is read directly. The
        // request id is the numeric key as text, hence the parseInt.
        try (Connection connection = database.getConnection();
             PreparedStatement select = connection.prepareStatement("select urgencia from SseTbPeticio where idPeticio = ?")) {
            select.setInt(1, Integer.parseInt(id));
            ResultSet result = select.executeQuery();
            assertTrue(result.next());
            assertEquals("S", result.getString(1));
        }
    }

    @Test
    public void ressegellatPeriodicResealsSignaturesThatEndWithinTheMargin() throws Exception {
        // Two signed requests. Only aprop has the signature end date of all its action rows moved
        // to tomorrow, which puts it inside the resealing margin.
        String aprop = signada();
        String lluny = signada();
        Calendar dema = Calendar.getInstance();
        dema.add(Calendar.DAY_OF_MONTH, 1);
        try (Connection connection = database.getConnection();
             PreparedStatement update = connection.prepareStatement(
                     "update SseTbPeticioAccio set dataFiVigenciaSignatura = ? where sseTbPeticio_idPeticio = ?")) {
            update.setTimestamp(1, new Timestamp(dema.getTimeInMillis()));
            update.setInt(2, Integer.parseInt(aprop));
            update.executeUpdate();
        }
        // Captured with "S" before resealing so that lluny's ticket can be compared afterwards.
        AccioRetorn llunyAbans = consulta(lluny, "S").getAccionsArray(0);

        sse.ressegellatPeriodic();

        // A new seal must end in a later year than tomorrow's. For example, if tomorrow falls in
        // year Y, the new end date must fall in year Y+1 or later.
        assertTrue(consulta(aprop, "N").getAccionsArray(0).getDataFiValidesa().get(Calendar.YEAR) > dema.get(Calendar.YEAR));
        // An unchanged ticket shows that the request outside the margin was not resealed.
        assertArrayEquals(llunyAbans.getTiquetSignatura(), consulta(lluny, "S").getAccionsArray(0).getTiquetSignatura());
    }

    @Test
    public void comprovarPeticioSignadaTellsWhetherEveryActionIsDone() {
        assertFalse(comprova(alta()));
        assertTrue(comprova(signada()));
    }

    @Test
    public void pujarDocumentStoresTheEditedDocumentThatDescarregarDocumentGives() {
        // The edit is uploaded together with the editor's user code. The download then returns the
        // original file name with the edited bytes, and the consultation marks the document as
        // modified, with the editor and an edit date.
        String id = signada();
        byte[] editat = "document editat".getBytes(StandardCharsets.UTF_8);
        PeticioDesarDocumentEdicio desar = PeticioDesarDocumentEdicio.Factory.newInstance();
        desar.setIdPeticioSignatura(id);
        desar.setDocumentPeticio(editat);
        desar.setUsuariEdicio("usu3");
        assertFalse(sse.pujarDocument(desar).isSetDadesError());

        PeticioObtenirDocumentEdicio obtenir = PeticioObtenirDocumentEdicio.Factory.newInstance();
        obtenir.setIdPeticioSignatura(id);
        RetornObtenirDocumentEdicio document = sse.descarregarDocument(obtenir);
        assertEquals("resolucio.pdf", document.getNomFitxer());
        assertArrayEquals(editat, document.getDocumentPeticio());
        RetornConsultaDadesPeticio retorn = consulta(id, "N");
        assertEquals("S", retorn.getDocumentModificat());
        assertEquals("usu3", retorn.getUsuariEdicio());
        assertTrue(retorn.isSetDataEdicio());
    }

    @Test
    public void monitoritzaSignaturesCountsTheRequestsOfAnApplicationInEachState() {
        // Measured relative to the current count, since other tests add pending SSE requests. An
        // application with no requests is expected to report 0.
        int abans = pendents("SSE");
        alta();
        assertEquals(abans + 1, pendents("SSE"));
        assertEquals(0, pendents("CAP"));
    }

    @Test
    public void errorsComeBackInDadesErrorAndStoreNothing() {
        PeticioAltaPeticioSignatura peticio = peticio();
        criteri(peticio, "DESCONEGUT", "1");
        // An unknown criterion code is rejected with -5, the code of ErrorUnknownCriteri.
        assertEquals(-5, sse.altaPeticioSignatura(peticio).getDadesError().getCodiRetorn());

        peticio = peticio();
        // Index 1 is removed before index 0. Removing index 0 first would shift the second action
        // down to index 0 and leave index 1 out of range. With no actions left, the request is
        // refused with -16.
        peticio.removeAccions(1);
        peticio.removeAccions(0);
        assertEquals(-16, sse.altaPeticioSignatura(peticio).getDadesError().getCodiRetorn());

        String abans = sse.test();
        peticio = peticio();
        accio(peticio, "DESCONEGUDA", "usu3", 3);
        // An unknown action code is refused with -2, and the unchanged test() value shows that no
        // request was stored.
        assertEquals(-2, sse.altaPeticioSignatura(peticio).getDadesError().getCodiRetorn());
        assertEquals(abans, sse.test());

        RetornConsultaDadesPeticio retorn = consulta("999999", "N");
        assertEquals(-3, retorn.getDadesError().getCodiRetorn());
        // A consultation of an id that does not exist returns -3 and leaves the state fields
        // unset.
        assertNull(retorn.getCodiEstat());
    }
}

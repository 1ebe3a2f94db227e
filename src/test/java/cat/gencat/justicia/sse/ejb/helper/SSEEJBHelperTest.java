/*
 * Builds the sample XMLBean requests used by the bean tests and tests the static conversion and
 * error methods of SSEEJBHelper directly, without a container. peticio, accio and criteri assemble
 * requests. The tests feed these to altaPeticioSignatura2DTO, tratarException and
 * consultaDadesPeticio2XMLBean, then check the entities, detail and result beans those methods
 * fill or return.
 */
package cat.gencat.justicia.sse.ejb.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cat.gencat.justicia.sse.dto.RetornConsultaDetallPeticioDTO;
import cat.gencat.justicia.sse.model.SseTbAccio;
import cat.gencat.justicia.sse.model.SseTbAppOrigenPeticio;
import cat.gencat.justicia.sse.model.SseTbEstat;
import cat.gencat.justicia.sse.model.SseTbPeticio;
import cat.gencat.justicia.sse.model.SseTbPeticioAccio;
import cat.gencat.justicia.sse.model.SseTbPeticioDetall;
import cat.gencat.justicia.sse.model.xmlbeans.Accio;
import cat.gencat.justicia.sse.model.xmlbeans.Criteri;
import cat.gencat.justicia.sse.model.xmlbeans.DadesError;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioAltaPeticioSignatura;
import cat.gencat.justicia.sse.model.xmlbeans.RetornConsultaDadesPeticio;
import cat.gencat.justicia.sse.util.exceptions.Validacio;
import cat.gencat.justicia.sse.util.exceptions.ValidacioException;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class SSEEJBHelperTest {

    /**
     * The bean tests expect exactly these bytes back when they consult a request with its files.
     */
    public static final byte[] DOCUMENT = "document a signar".getBytes(StandardCharsets.UTF_8);

    /** A valid request of the origin application SSE: a signature by usu1, then a validation by usu2. */
    public static PeticioAltaPeticioSignatura peticio() {
        PeticioAltaPeticioSignatura peticio = PeticioAltaPeticioSignatura.Factory.newInstance();
        peticio.setCodiAppOrigenPeticio("SSE");
        peticio.setDescripcioPeticio("Resolució");
        peticio.setUsuOrigenPeticio("usu0");
        peticio.setTipusPeticio("SIMPLE");
        peticio.setUrgenciaPeticio("N");
        peticio.setNomFitxer("resolucio.pdf");
        peticio.setDocumentPeticio(DOCUMENT);
        accio(peticio, "SIGNAR", "usu1", 1);
        accio(peticio, "VALIDAR", "usu2", 2);
        return peticio;
    }

    /**
     * Appends an action with the given order. Neither the order nor the code is checked here, so
     * invalid actions can be built for the error tests.
     */
    public static void accio(PeticioAltaPeticioSignatura peticio, String codi, String usuari, int ordre) {
        Accio accio = peticio.addNewAccions();
        accio.setCodiAccio(codi);
        accio.setCodiUsuari(usuari);
        accio.setOrdreAccio(ordre);
    }

    public static void criteri(PeticioAltaPeticioSignatura peticio, String codi, String valor) {
        Criteri criteri = peticio.addNewCriteris();
        criteri.setCodiCriteri(codi);
        criteri.setValorCriteri(valor);
    }

    @Test
    public void altaPeticioSignatura2DTOConvertsActionsAndCriteria() throws Exception {
        PeticioAltaPeticioSignatura peticioIn = peticio();
        criteri(peticioIn, "CODI_LOT", "12");
        criteri(peticioIn, "DATA_LIMIT", "31/01/2024");
        List<SseTbPeticioAccio> accions = new ArrayList<>();
        SseTbPeticioDetall detall = new SseTbPeticioDetall();

        // Fills the caller's action list and detail entity in place rather than returning them.
        SSEEJBHelper.altaPeticioSignatura2DTO(peticioIn, accions, detall);

        // The user "usu1" is stored upper-cased, CODI_LOT "12" gains the origin application code
        // as a prefix ("SSE12"), and DATA_LIMIT is parsed as dd/MM/yyyy.
        assertEquals("USU1", accions.get(0).getCodiUsuari());
        assertEquals(2, accions.get(1).getOrdreAccio());
        assertEquals("SSE12", detall.getCodiLot());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").parse("31/01/2024"), detall.getDataLimit());
    }

    @Test
    public void altaPeticioSignatura2DTORejectsANumberOutOfRange() throws Exception {
        PeticioAltaPeticioSignatura peticioIn = peticio();
        criteri(peticioIn, "NUMPET_LOT", "40000");
        // fail() makes the test fail if no exception is thrown. Only a ValidacioException carrying
        // ErrorParseCriteri passes.
        try {
            SSEEJBHelper.altaPeticioSignatura2DTO(peticioIn, new ArrayList<SseTbPeticioAccio>(), new SseTbPeticioDetall());
            fail();
        } catch (ValidacioException e) {
            assertEquals(Validacio.ErrorParseCriteri, e.getValidacio());
        }
    }

    @Test
    public void tratarExceptionReportsAnUnexpectedFailureWithItsTrace() {
        // An exception of an unexpected kind becomes code -500, and the description contains the
        // exception's message as part of its trace.
        DadesError error = SSEEJBHelper.tratarException(new IllegalStateException("trencat"), peticio());
        assertEquals(-500, error.getCodiRetorn());
        assertTrue(error.getDescError().contains("trencat"));
    }

    @Test
    public void consultaDadesPeticio2XMLBeanLeavesOutAutomaticActionsAndJudgesValidityAgainstNow() {
        SseTbPeticio peticio = new SseTbPeticio();
        peticio.setSseTbEstat(new SseTbEstat());
        peticio.getSseTbEstat().setCodiEstat("SIGNAT");
        peticio.setSseTbAppOrigenPeticio(new SseTbAppOrigenPeticio());
        peticio.getSseTbAppOrigenPeticio().setIndEdicioDocuments("N");
        peticio.setIndDocModificat("S");
        // The action by user SSE-AUTOMA is valid for another minute and the USU1 action expired a
        // minute ago, 60000 ms either side of now.
        peticio.getSseTbPeticioAccios().add(accio("SSE-AUTOMA", new Date(System.currentTimeMillis() + 60000)));
        peticio.getSseTbPeticioAccios().add(accio("USU1", new Date(System.currentTimeMillis() - 60000)));
        RetornConsultaDetallPeticioDTO dto = new RetornConsultaDetallPeticioDTO();
        dto.setPeticio(peticio);
        dto.getDescAccions().add(new String[] {"Signatura", null, null});

        RetornConsultaDadesPeticio retorn = SSEEJBHelper.consultaDadesPeticio2XMLBean(dto, "S", "S");

        // Only the USU1 action is returned, so the automatic user's action is left out. Its end
        // date has already passed, so its signature is reported as not valid.
        assertEquals(1, retorn.getAccionsArray().length);
        assertEquals("USU1", retorn.getAccionsArray(0).getCodiUsuariAccioEfectuada());
        assertFalse(retorn.getAccionsArray(0).getValidesaSignatura());
        // The request is marked as modified, but the flag is not reported because its
        // application's document-edit indicator is "N".
        assertFalse(retorn.isSetDocumentModificat());
    }

    private static SseTbPeticioAccio accio(String usuari, Date fiVigencia) {
        SseTbPeticioAccio accio = new SseTbPeticioAccio();
        accio.setSseTbAccioByCodiAccioSolicitada(new SseTbAccio());
        // The executed action is the same entity as the requested one, as for an action performed
        // as asked.
        accio.setSseTbAccioByCodiAccioEfectuada(accio.getSseTbAccioByCodiAccioSolicitada());
        accio.setCodiUsuariAccEf(usuari);
        accio.setData(new Date());
        accio.setDataFiVigenciaSignatura(fiVigencia);
        return accio;
    }
}

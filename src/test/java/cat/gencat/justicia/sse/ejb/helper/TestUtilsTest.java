/*
 * Checks TestUtils: getEjb must reach the service through an ejbd URL, give back the same proxy
 * for a repeated URL and fail for a port where nothing listens, and readFile must return a file's
 * bytes or throw IOException.
 */
package cat.gencat.justicia.sse.ejb.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cat.gencat.justicia.sse.ejb.SSEEJBRemote;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioConsultaDadesPeticio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

import org.junit.Test;

public class TestUtilsTest {

    @Test
    public void getEjbReachesTheServiceOverEjbd() throws Exception {
        Properties props = new Properties();
        // Makes the embedded container listen for remote ejbd clients on port 4221, with the ejbds
        // listener turned off.
        props.put("openejb.embedded.remotable", "true");
        props.put("ejbd.port", "4221");
        props.put("ejbds.disabled", "true");
        try (EJBContainer container = EJBContainer.createEJBContainer(props)) {
            SSEEJBRemote sse = (SSEEJBRemote) TestUtils.getEjb("ejbd://127.0.0.1:4221", false);
            // The second call for the same URL must return the very same object, not a new lookup.
            assertSame(sse, TestUtils.getEjb("ejbd://127.0.0.1:4221", false));

            PeticioConsultaDadesPeticio consulta = PeticioConsultaDadesPeticio.Factory.newInstance();
            consulta.setIdPeticioSignatura(sse.altaPeticioSignatura(SSEEJBHelperTest.peticio()).getIdPeticioSignatura());
            assertEquals("PENDENT", sse.consultarDadesPeticio(consulta).getCodiEstat());
        }
        // Runs after the container is closed. Nothing listens on 4222, and the failure must arrive
        // as a RuntimeException wrapping a NamingException.
        try {
            TestUtils.getEjb("ejbd://127.0.0.1:4222", false);
            fail("no server listens on 4222");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof NamingException);
        }
    }

    @Test
    public void readFileGivesTheFileBytes() throws Exception {
        // The temporary file is removed when the JVM exits. It is filled with 100 random bytes,
        // and exactly those bytes must be read back.
        File file = File.createTempFile("sse", ".bin");
        file.deleteOnExit();
        byte[] bytes = TestUtils.randomData(100);
        Files.write(file.toPath(), bytes);
        assertArrayEquals(bytes, TestUtils.readFile(file.getPath()));
    }

    @Test(expected = IOException.class)
    public void readFileFailsOnAMissingFile() throws Exception {
        // A relative path under target that the test never creates.
        TestUtils.readFile(new File("target", "no-such-file").getPath());
    }
}

/*
 * Stand-in for WebLogic's JNDI client factory, which no registry serves: TestUtils names it, and it
 * hands on to OpenEJB's remote client with the environment it is given (PROVIDER_URL ejbd://host:port).
 */
package weblogic.jndi;

import org.apache.openejb.client.RemoteInitialContextFactory;

public class WLInitialContextFactory extends RemoteInitialContextFactory {
}

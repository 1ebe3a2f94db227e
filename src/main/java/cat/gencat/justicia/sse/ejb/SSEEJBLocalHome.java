/*
 * Local home whose create() gives same-JVM callers an SSEEJBLocal, or throws CreateException.
 */
package cat.gencat.justicia.sse.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface SSEEJBLocalHome extends EJBLocalHome {
    
    public SSEEJBLocal create() throws CreateException;
    
}

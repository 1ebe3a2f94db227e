/*
 * Home factory: create() returns a new SSEEJBRemote reference, or throws CreateException or
 * RemoteException.
 */
package cat.gencat.justicia.sse.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SSEEJBRemoteHome extends EJBHome {
	public SSEEJBRemote create() throws CreateException, RemoteException;
}

/*
 * Declares the EJB 2.x remote component view of the same operations, with the same thirteen names
 * and types as ISSEEJBRemote. A client gets an instance only through SSEEJBRemoteHome.create() and
 * then calls operations on it. Extending EJBObject also gives each reference the standard remove,
 * getHandle, getPrimaryKey and isIdentical methods. Every method declares the checked
 * RemoteException, as the EJB 2.x remote model requires, so callers must catch it for network or
 * container failures.
 */
package cat.gencat.justicia.sse.ejb;

import cat.gencat.justicia.sse.model.xmlbeans.I010A002ESTADISTIQUESREQUESTDocument;
import cat.gencat.justicia.sse.model.xmlbeans.I010A002ESTADISTIQUESRESPONSEDocument;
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

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Through getHandle(), inherited from EJBObject, a reference of this type can be saved as a Handle
 * and turned back into a reference later. The EJB 3 business view offers no such method.
 */
public interface SSEEJBRemote extends EJBObject {

	/**
	 * This takes no input and returns a String, so it checks the whole path from home lookup
	 * through create() to a call without building any request object.
	 */
	public String  test() throws RemoteException;	
	public RetornAltaPeticioSignatura altaPeticioSignatura(PeticioAltaPeticioSignatura parameters) throws RemoteException;
	public RetornLlistaPeticionsDisponibles consultarLlistaPeticionsDisponibles(PeticioLlistaPeticionsDisponibles parameters) throws RemoteException;
	public RetornConsultaDadesPeticio consultarDadesPeticio(PeticioConsultaDadesPeticio parameters) throws RemoteException;
	public RetornTancarPeticio tancarPeticio(PeticioTancarPeticio parameters) throws RemoteException;
	public RetornCancelaPeticio cancelaPeticio(PeticioCancelaPeticio parameters) throws RemoteException;
	public RetornModificarUrgenciaPeticio modificarUrgenciaPeticio(PeticioModificarUrgenciaPeticio parameters) throws RemoteException;
	/**
	 * This returns nothing, so a call counts as successful only when no RemoteException or other
	 * exception is thrown.
	 */
	public void ressegellatPeriodic() throws RemoteException;
	public RetornComprovarPeticioSignada comprovarPeticioSignada(PeticioComprovarPeticioSignada parameters) throws RemoteException;
	public RetornObtenirDocumentEdicio descarregarDocument(PeticioObtenirDocumentEdicio parameters) throws RemoteException;
	public RetornDesarDocumentEdicio pujarDocument(PeticioDesarDocumentEdicio parameters) throws RemoteException;
	public RetornFinalitzarPeticio desarFinalitzarPeticioTest(PeticioFinalitzarPeticio parameters) throws RemoteException;	
	/**
	 * The request and response here are XMLBeans Document types, not the Peticio/Retorn pairs the
	 * other operations use.
	 */
	public I010A002ESTADISTIQUESRESPONSEDocument monitoritzaSignatures(I010A002ESTADISTIQUESREQUESTDocument parameters)  throws RemoteException;
}

/*
 * Declares the EJB 3 remote business view of the bean as thirteen operations. Most of them take
 * one generated XMLBeans request object and return its paired response object. The names,
 * parameter types and return types match SSEEJBRemote one for one. That interface is the EJB 2.x
 * view reached through SSEEJBRemoteHome, while this one is used without a home. No method here
 * declares RemoteException, so a container or network failure reaches the caller as an unchecked
 * EJBException instead.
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

import javax.ejb.Remote;

/**
 * In a remote view, arguments and results are copied across the call. A request object the caller
 * changes after the call returns has no effect on the bean, and changes the bean makes to it do
 * not come back.
 */
@Remote
public interface ISSEEJBRemote {
	
	/**
	 * This takes no input and returns a String, so it can exercise the remote path without
	 * building any XMLBeans request.
	 */
	public String  test();
	public RetornAltaPeticioSignatura altaPeticioSignatura(PeticioAltaPeticioSignatura parameters);
	public RetornLlistaPeticionsDisponibles consultarLlistaPeticionsDisponibles(PeticioLlistaPeticionsDisponibles parameters);
	public RetornConsultaDadesPeticio consultarDadesPeticio(PeticioConsultaDadesPeticio parameters);
	public RetornTancarPeticio tancarPeticio(PeticioTancarPeticio parameters);
	public RetornCancelaPeticio cancelaPeticio(PeticioCancelaPeticio parameters);
	public RetornModificarUrgenciaPeticio modificarUrgenciaPeticio(PeticioModificarUrgenciaPeticio parameters);
	/**
	 * This is one of two operations with no arguments and the only one with no result. A caller
	 * learns of failure only through an exception.
	 */
	public void ressegellatPeriodic();
	public RetornComprovarPeticioSignada comprovarPeticioSignada(PeticioComprovarPeticioSignada parameters);
	public RetornObtenirDocumentEdicio descarregarDocument(PeticioObtenirDocumentEdicio parameters);
	public RetornDesarDocumentEdicio pujarDocument(PeticioDesarDocumentEdicio parameters);
	public RetornFinalitzarPeticio desarFinalitzarPeticioTest(PeticioFinalitzarPeticio parameters) ;
	/**
	 * Unlike the other operations, this one uses XMLBeans Document wrapper types for its request
	 * and response, not a Peticio/Retorn pair.
	 */
	public I010A002ESTADISTIQUESRESPONSEDocument monitoritzaSignatures(I010A002ESTADISTIQUESREQUESTDocument parameters);
}

/*
 * Declares eleven operations on types from the model.xmlbeans package. Each takes one request
 * object and returns one reply object, except ressegellatPeriodic, which takes and returns
 * nothing. The interface extends no other interface and declares no checked exceptions, so any
 * failure that reaches a caller must be an unchecked exception.
 */
package cat.gencat.justicia.sse.ejb;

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

/**
 * Several operations share names with SSEEJBLocal methods, such as consultarDadesPeticio,
 * cancelaPeticio and tancarPeticio. They use wrapper types instead of that interface's Strings,
 * DTOs and model objects, and drop JusticiaBusinessException.
 */
public interface SSEEJBRemoteInterfaces {

    public RetornConsultaDadesPeticio consultarDadesPeticio(PeticioConsultaDadesPeticio peticio);

    public RetornCancelaPeticio cancelaPeticio(PeticioCancelaPeticio peticio);

    public RetornLlistaPeticionsDisponibles consultarLlistaPeticionsDisponibles(PeticioLlistaPeticionsDisponibles parameters);

    /**
     * The only operation with no parameter and no return value; SSEEJBLocal.ressegellaSignatura
     * has the same shape.
     */
    public void ressegellatPeriodic();

    public RetornAltaPeticioSignatura altaPeticioSignatura(PeticioAltaPeticioSignatura peticio);

    public RetornTancarPeticio tancarPeticio(PeticioTancarPeticio parameters);

    public RetornModificarUrgenciaPeticio modificarUrgenciaPeticio(PeticioModificarUrgenciaPeticio parameters);

    public RetornComprovarPeticioSignada comprovarPeticioSignada(PeticioComprovarPeticioSignada parameters);

    public RetornObtenirDocumentEdicio descarregarDocument(PeticioObtenirDocumentEdicio parameters);

    public RetornDesarDocumentEdicio pujarDocument(PeticioDesarDocumentEdicio parameters);

    public RetornFinalitzarPeticio desarFinalitzarPeticioTest(PeticioFinalitzarPeticio parameters);

}

/*
 * Declares the local EJB 2-style business contract that callers in the same JVM reach through an
 * object returned by SSEEJBLocalHome.create(), with the container forwarding each call to the
 * bean. Under local-call semantics, arrays, lists and DTOs are passed by reference, so a change
 * either side makes to an argument or a returned object is seen by the other. Collections are raw
 * List and Map, so only the implementing bean sets their element types and callers must cast. Most
 * methods declare the checked JusticiaBusinessException; those that declare neither it nor
 * CreateException can fail only with unchecked exceptions.
 */
package cat.gencat.justicia.sse.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.sse.dto.DadesUsuariDTO;
import cat.gencat.justicia.sse.dto.PeticioDetallDTO;
import cat.gencat.justicia.sse.dto.RetornCancelaPeticioDTO;
import cat.gencat.justicia.sse.dto.RetornConsultaDetallPeticioDTO;
import cat.gencat.justicia.sse.dto.SignaturaDTO;

import javax.ejb.EJBLocalObject;

/**
 * Extending EJBLocalObject adds the container's getEJBLocalHome, getPrimaryKey, isIdentical and
 * remove methods to the business methods declared below.
 */
public interface SSEEJBLocal extends EJBLocalObject {
    
    public java.util.List cercaCriterisDelGrup(java.lang.Short p2) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    public java.util.List obtenirDesencriptat(java.util.List p1) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    public java.util.List cercaGrupsAmbCriteris(java.util.List p1) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    /**
     * Takes a raw List, where desarIniciarProcesDif and desarErrorProcesDif take an Integer[].
     */
    public void desarFinalitzarProcesDif(java.util.List p1) throws JusticiaBusinessException;
    
    public void desarErrorProcesDif(java.lang.Integer[] p1, java.lang.String p2, java.lang.String p3) throws JusticiaBusinessException;
    
    public void desarSignaturaPeticioMultipleError(java.lang.Integer[] p1, java.lang.String p2, java.lang.String p3) throws JusticiaBusinessException;
    
    /**
     * Takes the same single Integer as desarPurgarTornaProcesDif but, unlike it, declares no
     * checked exception.
     */
    public void desarPurgarProcesDif(java.lang.Integer p1);
    
    public java.util.List obtenirPeticioAccioPerIdsAsc(java.lang.Integer[] p1) throws JusticiaBusinessException;
    
    /**
     * Takes a DadesUsuariDTO between two Strings and answers with a primitive boolean, so the
     * result can never be null.
     */
    public boolean consultarDocumentTeAnotacions(java.lang.String p1, DadesUsuariDTO usuari, java.lang.String p3) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    public boolean consultarPeticioSignada(java.lang.String p1) throws JusticiaBusinessException;
    
    /**
     * Takes and returns nothing and declares no checked exception;
     * SSEEJBRemoteInterfaces.ressegellatPeriodic has the same shape.
     */
    public void ressegellaSignatura();
    
    public java.lang.String getVersion();
    
    public java.lang.Short obtenirAmbitAplicacio(java.lang.String p2, java.lang.String p3) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    /**
     * Returns a primitive boolean and takes the id array together with a boolean flag whose
     * meaning lies in the implementation.
     */
    public boolean publicaMissatgePetEnProces(java.lang.Integer[] p1, boolean p2) throws JusticiaBusinessException;
    
    /**
     * First of a pair with completarSignaturaMultipleAsincronPas2, which receives only the
     * Integer[] and not the SignaturaDTO passed here.
     */
    public java.util.List completarSignaturaMultipleAsincronPas1(SignaturaDTO p1, java.lang.Integer[] p2) throws JusticiaBusinessException;
    
    /**
     * The final modifier on an interface parameter binds no implementer; the method also declares
     * no checked exception.
     */
    public java.util.List obtenirAccionsPerSignar(final java.lang.Integer[] peticioIds);
    
    public void ejbCreate() throws javax.ejb.CreateException;
    
    /**
     * Takes four Strings; consultarDetallPeticio returns the same RetornConsultaDetallPeticioDTO
     * from two Strings and a DadesUsuariDTO, and consultarInformacioDocument returns it from two
     * Strings.
     */
    public RetornConsultaDetallPeticioDTO consultarDadesPeticio(java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5) throws JusticiaBusinessException;
    
    /**
     * Returns PsaRetornFinalitza, the type that desarSignaturaPeticioSimple and
     * desarSignaturaPeticioSimplePermesa take as their last argument.
     */
    public cat.gencat.justicia.sse.dto.PsaRetornFinalitza completarSignaturaSimple(cat.gencat.justicia.sse.dto.SignaturaDTO p1, java.lang.Integer p2) throws JusticiaBusinessException;
    
    public RetornConsultaDetallPeticioDTO consultarInformacioDocument(java.lang.String p1, java.lang.String p2) throws JusticiaBusinessException;
    
    /**
     * Parameter and return types match desarSignaturaPeticioSimple exactly, so the compiler cannot
     * catch a call to the wrong one of the two.
     */
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio desarSignaturaPeticioSimplePermesa(cat.gencat.justicia.sse.dto.SignaturaDTO p2, java.lang.Integer p3, cat.gencat.justicia.sse.dto.DadesUsuariDTO p4, cat.gencat.justicia.sse.dto.PsaRetornFinalitza p5) throws JusticiaBusinessException;
    
    public java.util.List desarIniciarProcesDif(java.lang.Integer[] p1, java.lang.String p2) throws JusticiaBusinessException;
    
    public void desarPerfil(cat.gencat.justicia.sse.dto.PerfilDTO p1) throws JusticiaBusinessException;
    
    public java.util.Map obtenirLongitudsSafata() throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    public java.lang.String obtenirPreferenciaUsuari(java.lang.String p1, java.lang.String p2) throws JusticiaBusinessException;
    
    /**
     * Mixes three Strings, a primitive boolean and a raw List; the boolean cannot be null, unlike
     * the other arguments.
     */
    public RetornCancelaPeticioDTO cancelaPeticio(java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, java.util.List p5) throws JusticiaBusinessException;
    
    public void altaPreferenciaUsuari(java.lang.String p1, java.lang.String p2, java.lang.String p3) throws JusticiaBusinessException;
    
    public void desarPreferenciaUsuari(java.lang.String p1, java.lang.String p2, java.lang.String p3) throws JusticiaBusinessException;
    
    /**
     * desarSignaturaPeticioMultiplePendent adds a trailing boolean to these same parameters, while
     * desarSignaturaPeticioMultipleEnProces and desarSignaturaPeticioMultipleFinalitzada take the
     * Integer[] and a List without the SignaturaDTO or DadesUsuariDTO.
     */
    public java.util.List desarSignaturaPeticioMultiplePermesa(cat.gencat.justicia.sse.dto.SignaturaDTO p2, java.lang.Integer[] p3, cat.gencat.justicia.sse.dto.DadesUsuariDTO p4, java.util.List p5) throws JusticiaBusinessException;
    
    public void tancarPeticio(java.lang.String p1, java.lang.String p2) throws JusticiaBusinessException;
    
    public void inicialitzaMetro() throws JusticiaBusinessException;
    
    /**
     * The parameter named id is a raw List, not a single value, and sits between two model
     * entities; the result is a String.
     */
    public java.lang.String altaPeticioSignatura(cat.gencat.justicia.sse.model.SseTbPeticio peticio, java.util.List id, cat.gencat.justicia.sse.model.SseTbPeticioDetall peticioDetall) throws JusticiaBusinessException;
    
    /**
     * Takes the same Integer[] as obtenirPeticioAccioPerIdsAsc, but also takes a DadesUsuariDTO
     * and returns a single PeticioDetallDTO instead of a raw List.
     */
    public PeticioDetallDTO obtenirPeticioAccioPerIdsAscPermesa(java.lang.Integer[] p1, cat.gencat.justicia.sse.dto.DadesUsuariDTO p2) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    /**
     * Takes one Integer, where iniciarSignaturaMultiple takes an Integer[] with the same String
     * and DadesUsuariDTO.
     */
    public java.util.List iniciarSignaturaSimple(java.lang.Integer p1, java.lang.String p2, cat.gencat.justicia.sse.dto.DadesUsuariDTO p3) throws JusticiaBusinessException;
    
    public java.util.List iniciarSignaturaMultiple(java.lang.Integer[] p1, java.lang.String p2, DadesUsuariDTO usuari) throws JusticiaBusinessException;
    
    /**
     * Returns a primitive int rather than a boolean; the implementation sets what non-zero values
     * mean.
     */
    public int hihaErrorsProcesDif(java.lang.String p2, java.lang.Integer p3, java.lang.Integer p4, java.lang.Short p5) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    public java.lang.String obtenirPropietat(java.lang.String p1) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.dto.DadesDocumentDTO consultarDocumentGenerat(java.lang.Integer p1, cat.gencat.justicia.sse.dto.DadesUsuariDTO p2) throws JusticiaBusinessException;
    
    /**
     * Takes a SseTbPeticioAccio with an Integer[] and a DadesUsuariDTO and returns a raw List,
     * where desarRebuigPeticioSimplePermesa takes only the action and the user and returns one
     * SseTbPeticioAccio.
     */
    public java.util.List desarRebuigPeticioMultiplePermesa(cat.gencat.justicia.sse.model.SseTbPeticioAccio p2, java.lang.Integer[] p3, DadesUsuariDTO p4) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio desarRebuigPeticioSimplePermesa(cat.gencat.justicia.sse.model.SseTbPeticioAccio p2, cat.gencat.justicia.sse.dto.DadesUsuariDTO p3) throws JusticiaBusinessException;
    
    /**
     * Same parameter and return types as desarAnulacioPeticioSimple and
     * desarRebuigPeticioSimplePermesa.
     */
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio desarAnulacioPeticioSimplePermesa(cat.gencat.justicia.sse.model.SseTbPeticioAccio p2, cat.gencat.justicia.sse.dto.DadesUsuariDTO p3) throws JusticiaBusinessException;
    
    public void desarAccio(cat.gencat.justicia.sse.model.SseTbPeticioAccio p1) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio desarAnulacioPeticioSimple(cat.gencat.justicia.sse.model.SseTbPeticioAccio p2, cat.gencat.justicia.sse.dto.DadesUsuariDTO p3) throws JusticiaBusinessException;
    
    public void desarPurgarTornaProcesDif(java.lang.Integer p1) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.dto.DadesDocumentDTO consultarDocumentPeticio(java.lang.String p1, DadesUsuariDTO usuari) throws JusticiaBusinessException;
    
    public java.lang.String obtenirURLExpedientSse() throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio desarSignaturaPeticioSimple(cat.gencat.justicia.sse.dto.SignaturaDTO p2, java.lang.Integer p3, cat.gencat.justicia.sse.dto.DadesUsuariDTO p4, cat.gencat.justicia.sse.dto.PsaRetornFinalitza p5) throws JusticiaBusinessException;
    
    public java.util.List desarSignaturaPeticioMultipleFinalitzada(java.lang.Integer[] p1, java.util.List p2, java.lang.String p3) throws JusticiaBusinessException;
    
    public java.lang.String obtenirURLExpedientTra() throws JusticiaBusinessException;
    
    /**
     * The int and the two shorts are primitives and cannot be null, while the Integer and the
     * Strings can.
     */
    public cat.gencat.justicia.sse.dto.DadesUsuariDTO obtenirDadesUsuari(java.lang.String p1, int p2, short p3, short p4, java.lang.Integer p5, java.lang.String p6) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.model.SseTbPeticio consultarDocument(java.lang.String p1) throws JusticiaBusinessException;
    
    public void desarModificacioUrgenciaPeticio(java.lang.String p1, java.lang.String p2) throws JusticiaBusinessException;
    
    public void desarFinalitzarPeticioTest(java.lang.String p1, java.lang.String p2) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio desarValidacioPeticioSimple(java.lang.Integer p1, cat.gencat.justicia.sse.dto.DadesUsuariDTO p2) throws JusticiaBusinessException;
    
    public java.util.List desarValidacioPeticioMultiplePermesa(java.lang.Integer[] p1, cat.gencat.justicia.sse.dto.DadesUsuariDTO p2) throws JusticiaBusinessException;
    
    public java.util.List completarSignaturaMultipleAsincronPas2(java.lang.Integer[] p1) throws JusticiaBusinessException;
    
    public java.util.List desarSignaturaPeticioMultipleEnProces(java.lang.Integer[] p1, java.util.List p2) throws JusticiaBusinessException;
    
    public boolean consultarDocumentModificat(java.lang.String p1) throws JusticiaBusinessException;
    
    /**
     * Takes an Integer, a String and a DadesUsuariDTO, where obtenirAccio takes only the Integer;
     * both return a SseTbPeticioAccio.
     */
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio obtenirPeticioAccioPermesa(java.lang.Integer p1, java.lang.String p2, DadesUsuariDTO p3) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    public java.util.List consultarLlistaPeticionsDisponibles(java.lang.String p2) throws JusticiaBusinessException;
    
    public java.util.List desarSignaturaPeticioMultiplePendent(cat.gencat.justicia.sse.dto.SignaturaDTO p2, java.lang.Integer[] p3, DadesUsuariDTO p4, java.util.List p5, boolean p6) throws JusticiaBusinessException;
    
    public void buidarCache() throws JusticiaBusinessException;
    
    public void desarSignaturaPeticioMultipleTornaPendent(java.lang.Integer[] p1) throws JusticiaBusinessException;
    
    /**
     * Starts with the same String, int and short parameters as obtenirDadesUsuari but returns a
     * UsuariSSE; obtenirUsuariAutentica returns the same type from three Strings.
     */
    public cat.gencat.justicia.sse.dto.UsuariSSE obtenirUsuariExtern(java.lang.String p1, int p2, short p3) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio desarValidacioPeticioSimplePermesa(java.lang.Integer p1, cat.gencat.justicia.sse.dto.DadesUsuariDTO p2) throws JusticiaBusinessException;
    
    /**
     * The only method here that takes raw byte content.
     */
    public void desarDocument(java.lang.String p1, byte[] p2, java.lang.String p3, java.lang.String p4) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.model.SseTbPeticioAccio obtenirAccio(java.lang.Integer p1) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    public java.util.List completarSignaturaMultiple(cat.gencat.justicia.sse.dto.SignaturaDTO p1, java.lang.Integer[] p2) throws JusticiaBusinessException;
    
    public java.util.List desarAnulacioPeticioMultiplePermesa(cat.gencat.justicia.sse.model.SseTbPeticioAccio p2, java.lang.Integer[] p3, cat.gencat.justicia.sse.dto.DadesUsuariDTO p4) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.dto.UsuariSSE obtenirUsuariAutentica(java.lang.String p1, java.lang.String p2, java.lang.String p3) throws JusticiaBusinessException;
    
    /**
     * Takes a primitive boolean flag besides the String and DadesUsuariDTO, and returns a
     * PeticioDetallDTO like obtenirPeticioAccioPerIdsAscPermesa.
     */
    public cat.gencat.justicia.sse.dto.PeticioDetallDTO obtenirLotDePeticio(java.lang.String p1, cat.gencat.justicia.sse.dto.DadesUsuariDTO p2, boolean p3) throws JusticiaBusinessException;
    
    public cat.gencat.justicia.sse.dto.RetornConsultaDetallPeticioDTO consultarDetallPeticio(java.lang.String p2, java.lang.String p3, DadesUsuariDTO usuari) throws cat.gencat.justicia.common.util.JusticiaBusinessException;
    
    public void publicaMissatgePetTractada(cat.gencat.justicia.sse.dto.PeticioAccioDTO p1) throws JusticiaBusinessException;
    
    public void publicaMissatgePetTractades(java.util.List p1) throws JusticiaBusinessException;
    
}

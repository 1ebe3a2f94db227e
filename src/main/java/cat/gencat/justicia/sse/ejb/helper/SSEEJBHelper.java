/*
 * Converts signature-request messages between XMLBeans form and the persistence entities and DTOs,
 * and turns exceptions into DadesError replies. altaPeticioSignatura2DTO validates an inbound
 * request and fills three objects: the returned SseTbPeticio, plus the action list and detail
 * object the caller passes in as outputs. The other conversions go the opposite way, building
 * reply beans from entities or DTOs. tratarException sorts a failure into one of three codes: the
 * validation's own code, -16 for a schema-invalid bean, or -500 for anything else. Every method is
 * static and no state is shared between calls.
 */
package cat.gencat.justicia.sse.ejb.helper;

import cat.gencat.justicia.sse.dto.RetornCancelaPeticioDTO;
import cat.gencat.justicia.sse.dto.RetornConsultaDetallPeticioDTO;
import cat.gencat.justicia.sse.model.SseTbAccio;
import cat.gencat.justicia.sse.model.SseTbAppOrigenPeticio;
import cat.gencat.justicia.sse.model.SseTbPeticio;
import cat.gencat.justicia.sse.model.SseTbPeticioAccio;
import cat.gencat.justicia.sse.model.SseTbPeticioDetall;
import cat.gencat.justicia.sse.model.xmlbeans.Accio;
import cat.gencat.justicia.sse.model.xmlbeans.AccioRetorn;
import cat.gencat.justicia.sse.model.xmlbeans.Criteri;
import cat.gencat.justicia.sse.model.xmlbeans.DadesError;
import cat.gencat.justicia.sse.model.xmlbeans.PeticioAltaPeticioSignatura;
import cat.gencat.justicia.sse.model.xmlbeans.RetornAltaPeticioSignatura;
import cat.gencat.justicia.sse.model.xmlbeans.RetornCancelaPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornConsultaDadesPeticio;
import cat.gencat.justicia.sse.model.xmlbeans.RetornLlistaPeticionsDisponibles;
import cat.gencat.justicia.sse.util.exceptions.InvalidXMLBeanException;
import cat.gencat.justicia.sse.util.exceptions.Validacio;
import cat.gencat.justicia.sse.util.exceptions.ValidacioException;

import es.tsystems.common.model.util.LogUtil;
import es.tsystems.common.model.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlError;

/**
 * Classe Helper, s'encarrega de convertir de DTO a XMLBean i a l'inrevés.
 *
 */
public class SSEEJBHelper {

    /**
     * Every member is static, so no instance is needed; the protected constructor still allows
     * subclassing.
     */
    protected SSEEJBHelper() {
        super();
    }

    /**
     * Implementa el tractament d'excepcions de cadascun dels mètodes.
     *
     * @param e     Exception produïda.
     * @param obj   Objecte que provà d'executar el mètode. Sirve para generar mensajes de log.
     * @return Retorna el mensaje d'error.
     */
    public static DadesError tratarException(Exception e, XmlObject obj) {


        // A fresh DadesError is built on each call, and each branch below fills only the fields it
        // needs.
        DadesError ret = DadesError.Factory.newInstance();


        // A validation exception carries its own code and description from its Validacio value, is
        // logged at info level, and leaves msgError unset.
        if (e instanceof ValidacioException) {

            ValidacioException ex = (ValidacioException) e;

            ret.setCodiRetorn(ex.getValidacio().getCodiError());
            ret.setDescError(ex.getValidacio().getDescError());

            // Error de validacio. Es un proces normal.
            LogUtil.info(SSEEJBHelper.class, "Validació errònea: ", ex.getValidacio().getCodiError(), " ",
                    ex.getValidacio().getDescError());
            // obj must not be null: each of the three branches logs obj.xmlText().
            LogUtil.info(SSEEJBHelper.class,obj.xmlText());

        } else if (e instanceof InvalidXMLBeanException) {

            InvalidXMLBeanException ex = (InvalidXMLBeanException) e;

            // Error de l'XMLBean d'entrada invalid. Fot falta logar-lo.
            LogUtil.error(SSEEJBHelper.class,"Error en l'entrada: " + ex.getErrorString());
            LogUtil.error(SSEEJBHelper.class,obj.xmlText());

            // -16 marks input that failed schema validation, and descError carries the validator's
            // collected error text.
            ret.setCodiRetorn(-16);
            ret.setMsgError("L'xmlbean d'entrada no és vàlid");
            ret.setDescError(ex.getErrorString());

        } else {
            // Error inesperat.

            LogUtil.error(SSEEJBHelper.class,"Error inesperat, fallada de l'aplicació:");

            LogUtil.error(SSEEJBHelper.class,obj.xmlText());
            LogUtil.error(SSEEJBHelper.class,e);

            // Any exception other than the two handled types gets -500, with descError set to
            // whatever Utils.toString gives for e.
            ret.setCodiRetorn(-500);
            ret.setMsgError("Error inesperat, fallada de l'aplicació");
            ret.setDescError(Utils.toString(e));

        }

        return ret;
    }


    /**
     * Converteix de XMLbean PeticioAltaPeticioSignatura a SseTbPeticio + List<SseTbPeticioAccions> + SseTbPeticioDetall.
     *
     * @param peticioIn
     * @param accions
     * @param petDetall
     * @return SseTbPeticio
     * @throws InvalidXMLBeanException
     */
    public static SseTbPeticio altaPeticioSignatura2DTO(PeticioAltaPeticioSignatura peticioIn,
                                                                      List<SseTbPeticioAccio> accions,
                                                                      SseTbPeticioDetall petDetall)
            throws InvalidXMLBeanException, ValidacioException {

        // Validam l'XML.
        Collection<XmlError> errors = new ArrayList<>();
        // The error listener collects every XmlError produced by validate, so the thrown exception
        // reports all schema violations and not just the first.
        XmlOptions options = new XmlOptions();
        options.setErrorListener(errors);

        // Validation runs before any field is read, so a schema-invalid request fills neither the
        // list nor the detail object.
        if (!peticioIn.validate(options)) {
            throw new InvalidXMLBeanException(errors);
        }
        // Convertim l'XMLBean a DTO.

        SseTbPeticio peticio = new SseTbPeticio();

        peticio.setDescripcio(peticioIn.getDescripcioPeticio());
        // The origin application is a new entity holding only its code.
        peticio.setSseTbAppOrigenPeticio(new SseTbAppOrigenPeticio());
        peticio.getSseTbAppOrigenPeticio().setCodiAppOrigenPeticio(peticioIn.getCodiAppOrigenPeticio());
        peticio.setUsuOrigenPeticio(peticioIn.getUsuOrigenPeticio());
        peticio.setTipusPeticio(peticioIn.getTipusPeticio());
        peticio.setUrgencia(peticioIn.getUrgenciaPeticio());
        peticio.setNomDocumentPeticio(peticioIn.getNomFitxer());
        peticio.setDocumentPeticioArray(peticioIn.getDocumentPeticio());
        peticio.setIdDocumentum(peticioIn.getGdoIdDoc());


        // accions is an output parameter that must be mutable. One SseTbPeticioAccio is appended
        // per input Accio, in document order, and each one links back to peticio. Entries already
        // in the list are kept.
        for (Accio accio : peticioIn.getAccionsArray()) {
            SseTbPeticioAccio petAccio = new SseTbPeticioAccio();
            petAccio.setSseTbPeticio(peticio);
            petAccio.setSseTbAccioByCodiAccioSolicitada(new SseTbAccio());
            petAccio.getSseTbAccioByCodiAccioSolicitada().setCodiAccio(accio.getCodiAccio());
            // Optional elements are copied only when present, so absent ones leave the entity
            // fields at their defaults.
            if (accio.isSetCodiColectiu()) {
                petAccio.setCodiColectiu(accio.getCodiColectiu());
            }
            if (accio.isSetIdUnitat()) {
                petAccio.setCodiUnitat(accio.getIdUnitat());
            }
            if(accio.getCodiUsuari() != null) {
                // The user code is stored upper-cased, so "abc1" becomes "ABC1"; a null code stays
                // unset.
                petAccio.setCodiUsuari(accio.getCodiUsuari().toUpperCase());
            }
            petAccio.setDniUsuari(accio.getDniUsuari());
            // The cast to short wraps values outside its range: an order of 40000 is stored as
            // -25536.
            petAccio.setOrdreAccio((short) accio.getOrdreAccio());
            accions.add(petAccio);

        }

        peticio.setNumAccionsPeticio((short) peticioIn.getAccionsArray().length);

        // The current action starts at the ordreAccio of the first action in document order, not
        // the smallest one. For example, actions ordered 2 then 1 give numAccionActual 2.
        peticio.setNumAccionActual((short) peticioIn.getAccionsArray(0).getOrdreAccio());

        // Convertim el detall.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        // Strict parsing: an out-of-range day or month, such as "32/01/2024", is a parse error.
        df.setLenient(false);
        // Each criterion fills one field of the same petDetall, chosen by its code. A repeated
        // code overwrites the earlier value. With no criteria at all, petDetall is never linked to
        // peticio.
        try {
            for (Criteri criteri : peticioIn.getCriterisArray()) {
                petDetall.setSseTbPeticio(peticio);

                if ("DATA_LIMIT".equals(criteri.getCodiCriteri())) {
                    // A value that is not in dd/MM/yyyy form raises ParseException, which is
                    // reported below as ErrorParseCriteri.
                    petDetall.setDataLimit(df.parse(criteri.getValorCriteri()));
                } else if ("TRAMIT".equals(criteri.getCodiCriteri())) {
                    petDetall.setTramit(criteri.getValorCriteri());
                } else if ("PROC_NUM".equals(criteri.getCodiCriteri())) {
                    // Integer.valueOf throws NumberFormatException for non-numeric or null text,
                    // which is also mapped to ErrorParseCriteri.
                    petDetall.setProcNum(Integer.valueOf(criteri.getValorCriteri()));
                } else if ("PROC_ANY".equals(criteri.getCodiCriteri())) {
                    // Short.valueOf also rejects values out of range, so "40000" fails here
                    // instead of wrapping.
                    petDetall.setProcAny(Short.valueOf(criteri.getValorCriteri()));
                } else if ("PROC_TIP".equals(criteri.getCodiCriteri())) {
                    petDetall.setProcTip(criteri.getValorCriteri());
                } else if ("CODI_LOT".equals(criteri.getCodiCriteri())) {
                    // The stored lot code is the origin application code followed by the value:
                    // application "APP" with value "7" gives "APP7".
                    petDetall.setCodiLot(peticioIn.getCodiAppOrigenPeticio() + criteri.getValorCriteri());
                } else if ("DESC_LOT".equals(criteri.getCodiCriteri())) {
                    petDetall.setDescLot(criteri.getValorCriteri());
                } else if ("NUMPET_LOT".equals(criteri.getCodiCriteri())) {
                    petDetall.setNumpetLot(Short.valueOf(criteri.getValorCriteri()));
                } else if ("SECCIO".equals(criteri.getCodiCriteri())) {
                    petDetall.setSeccio(criteri.getValorCriteri());
                } else if ("ID_INTERN".equals(criteri.getCodiCriteri())) {
                    petDetall.setIdInternOrigen(criteri.getValorCriteri());
                } else if ("NOM_USUPET".equals(criteri.getCodiCriteri())) {
                    petDetall.setNomUsuariPeticionari(criteri.getValorCriteri());
                } else if("PROC_ID".equals(criteri.getCodiCriteri())) {
                    petDetall.setProcId(Integer.valueOf(criteri.getValorCriteri()));
                } else if("UNIORIPET".equals(criteri.getCodiCriteri())) {
                    petDetall.setUnitatOrigenPeticio(Integer.valueOf(criteri.getValorCriteri()));
                } else {
                    // An unknown code aborts the conversion. By this point the action list and any
                    // earlier detail fields have already been filled.
                    throw new ValidacioException(Validacio.ErrorUnknownCriteri);
                }
            }

        } catch (ParseException e) {
            // Both parse failures map to the same Validacio code, with the original exception kept
            // as the cause. The ValidacioException thrown above passes through these catches
            // unchanged.
            throw new ValidacioException(e, Validacio.ErrorParseCriteri);
        } catch (NumberFormatException e) {
            throw new ValidacioException(e, Validacio.ErrorParseCriteri);
        }

        return peticio;
    }


    /**
     * Convertix de SseTbPeticio a XMLBean PeticioAltaPeticioSignatura.
     *
     * @param peticio
     * @return PeticioAltaPeticioSignatura
     */
    public static PeticioAltaPeticioSignatura altaPeticioSignatura2XMLBean(SseTbPeticio peticio) {
        // Only the scalar request fields are copied back. The origin application, the actions and
        // the criteria are not set on the bean.
        PeticioAltaPeticioSignatura peticioSignatura = PeticioAltaPeticioSignatura.Factory.newInstance();


        peticioSignatura.setDescripcioPeticio(peticio.getDescripcio());
        peticioSignatura.setUsuOrigenPeticio(peticio.getUsuOrigenPeticio());
        peticioSignatura.setTipusPeticio(peticio.getTipusPeticio());
        peticioSignatura.setUrgenciaPeticio(peticio.getUrgencia());
        peticioSignatura.setNomFitxer(peticio.getNomDocumentPeticio());
        peticioSignatura.setDocumentPeticio(peticio.getDocumentPeticioArray());
        peticioSignatura.setGdoIdDoc(peticio.getIdDocumentum());

        return peticioSignatura;
    }


    /**
     * Convertix de id de petició a RetornAltaPeticioSignatura.
     *
     * @param idPeticio
     * @return RetornAltaPeticioSignatura
     */
    public static RetornAltaPeticioSignatura altaPeticioSignatura2XMLBean(String idPeticio) {
        // The reply carries only the identifier of the newly created request.
        RetornAltaPeticioSignatura retornAltaPeticioSignatura = RetornAltaPeticioSignatura.Factory.newInstance();
        retornAltaPeticioSignatura.setIdPeticioSignatura(idPeticio);
        return retornAltaPeticioSignatura;
    }

    /**
     * Convertir de DTO RetornConsultaDetallPeticioDTO a l'XMLBean RetornConsultaDadesPeticio.
     *
     * @param peticio
     * @return RetornConsultaDadesPeticio
     */
    public static RetornConsultaDadesPeticio consultaDadesPeticio2XMLBean(
            RetornConsultaDetallPeticioDTO peticio,
            String tornaFitxers,
            String tornaTiquet) {

        RetornConsultaDadesPeticio retornConsultaDadesPeticio = RetornConsultaDadesPeticio.Factory.newInstance();

        // peticio.getPeticio() and its state must be non-null, since both are dereferenced
        // unconditionally here and again in the edition check.
        retornConsultaDadesPeticio.setCodiEstat(peticio.getPeticio().getSseTbEstat().getCodiEstat());

        retornConsultaDadesPeticio.setDescripcioEstat(peticio.getDescEstat());

        if (peticio.getPeticio().getIdDocumentum() != null) {
            retornConsultaDadesPeticio.setGdoIdDoc(peticio.getPeticio().getIdDocumentum());
        }

        // Només tornam els fitxers si es demanen ("S").
        if ("S".equals(tornaFitxers) && peticio.getPeticio().getDocumentPeticio() != null) {
            retornConsultaDadesPeticio.setDocumentPeticio(peticio.getPeticio().getDocumentPeticioArray());
        }

        if (peticio.getDescProced() != null) {
            retornConsultaDadesPeticio.setDescripcioProced(peticio.getDescProced());
        }

        // Afegim les dades d'edició del document si procedeix.
        if ("S".equals(peticio.getPeticio().getSseTbAppOrigenPeticio().getIndEdicioDocuments()) &&
                ("SIGNAT".equals(peticio.getPeticio().getSseTbEstat().getCodiEstat()) ||
                        "VALIDA".equals(peticio.getPeticio().getSseTbEstat().getCodiEstat()))) {
            // Edition data is added only when the origin application's edition flag is "S" and the
            // state is SIGNAT or VALIDA; otherwise those elements are absent.
            retornConsultaDadesPeticio.setDocumentModificat(peticio.getPeticio().getIndDocModificat());

            if (peticio.getPeticio().getDataEdicio() != null) {
                // The bean uses Calendar, so each Date is wrapped in a Calendar in the default
                // time zone and locale.
                Calendar cal = Calendar.getInstance();
                cal.setTime(peticio.getPeticio().getDataEdicio());
                retornConsultaDadesPeticio.setDataEdicio(cal);
            }

            retornConsultaDadesPeticio.setObservacionsEdicio(peticio.getPeticio().getObservacionsEdicio());
            retornConsultaDadesPeticio.setUsuariEdicio(peticio.getPeticio().getUsuariEdicio());
        }


        // The current instant is taken once, so every action's signature validity is judged
        // against the same moment.
        Date dataActual = new Date();
        // cont indexes peticio.getDescAccions() and advances only for actions that are both
        // emitted and executed. For actions A (executed), B (pending) and C (executed), entry 0
        // describes A and entry 1 describes C.
        int cont = 0;
        for (SseTbPeticioAccio accio : peticio.getPeticio().getSseTbPeticioAccios()) {
            // Sempre que no sigue el SSE-AUTOMA.
            if(!("SSE-AUTOMA".equals(accio.getCodiUsuariAccEf()))) {
                // addNewAccions appends, so reply actions keep the order of
                // getSseTbPeticioAccios().
                AccioRetorn accioRetorn = retornConsultaDadesPeticio.addNewAccions();

                accioRetorn.setOrdreAccio(accio.getOrdreAccio());

                accioRetorn.setCodiAccioSolicitada(accio.getSseTbAccioByCodiAccioSolicitada().getCodiAccio());

                if (accio.getCodiColectiu() != null) {
                    accioRetorn.setCodiColectiu(accio.getCodiColectiu());
                }

                if (accio.getCodiUnitat() != null) {
                    accioRetorn.setIdUnitat(accio.getCodiUnitat());
                }

                if (accio.getCodiUsuari() != null) {
                    accioRetorn.setCodiUsuari(accio.getCodiUsuari());
                }

                if (accio.getDniUsuari() != null) {
                    accioRetorn.setDniUsuari(accio.getDniUsuari());
                }

                // Si l'acció s'ha efectuat afegim les seves dades.
                if (accio.getSseTbAccioByCodiAccioEfectuada() != null) {
                    // An executed action is expected to have a date: Calendar.setTime throws
                    // NullPointerException when getData() is null.
                    accioRetorn.setCodiAccioEfectuada(
                            accio.getSseTbAccioByCodiAccioEfectuada().getCodiAccio());

                    Calendar calData = Calendar.getInstance();
                    calData.setTime(accio.getData());
                    accioRetorn.setData(calData);

                    // Només tornam els fitxers si es demanen ("S").
                    if ("S".equals(tornaFitxers) && accio.getDocumentGeneratArray() != null) {
                        accioRetorn.setDocumentGenerat(accio.getDocumentGeneratArray());
                    }

                    accioRetorn.setObservacions(accio.getObservacions());

                    accioRetorn.setCodiUsuariAccioEfectuada(accio.getCodiUsuariAccEf());

                    accioRetorn.setDniUsuariAccioEfectuada(accio.getDniUsuariAccEf());

                    accioRetorn.setNomUsuariAccioEfectuada(accio.getNomUsuariAccEf());

                    // Validity is reported only when an end date exists. The signature counts as
                    // valid unless its end date is strictly before dataActual, so an end equal to
                    // the current instant still counts as valid.
                    if (accio.getDataFiVigenciaSignatura() != null) {
                        Calendar calVigencia = Calendar.getInstance();
                        calVigencia.setTime(accio.getDataFiVigenciaSignatura());
                        accioRetorn.setDataFiValidesa(calVigencia);

                        // The ticket is nested under the end-date check, so an action without an
                        // end date never returns its ticket, even when "S" is requested.
                        if ("S".equals(tornaTiquet) && accio.getTicketSignaturaArray() != null) {
                            accioRetorn.setTiquetSignatura(accio.getTicketSignaturaArray());
                        }

                        if (accio.getDataFiVigenciaSignatura().before(dataActual)) {
                            accioRetorn.setValidesaSignatura(false);
                        } else {
                            accioRetorn.setValidesaSignatura(true);
                        }

                    }
                    // Afegim la descripció de l'accio i de l'usuari que l'ha efectuada.

                    String[] descrip = peticio.getDescAccions().get(cont);

                    // The description array must have at least three elements: action, unit and
                    // position. Each one is copied only when it is non-null.
                    if (descrip[0] != null) {
                        accioRetorn.setDescAccioEfectuada(descrip[0]);
                    }

                    if (descrip[1] != null) {
                        accioRetorn.setDescUnitatAccioEfectuada(descrip[1]);
                    }

                    if (descrip[2] != null) {
                        accioRetorn.setDescCarrecAccioEfectuada(descrip[2]);
                    }

                    cont++;
                }

            }
        }

        return retornConsultaDadesPeticio;
    }

    /**
     * Converteix de List<String> a RetornLlistaPeticionsDisponibles.
     *
     * @param llistaPeticionsDisponibles
     * @return RetornLlistaPeticionsDisponibles
     */
    public static RetornLlistaPeticionsDisponibles llistaPeticionsDisponibles2XMLBean(
            List<String> llistaPeticionsDisponibles) {
        // One Ids entry is added per string, in list order. The list must not be null, and an
        // empty list gives a reply with no ids.
        RetornLlistaPeticionsDisponibles retornLlistaPeticionsDisponibles =
                RetornLlistaPeticionsDisponibles.Factory.newInstance();

        for (String peticioDisponible : llistaPeticionsDisponibles) {
            retornLlistaPeticionsDisponibles.addIds(peticioDisponible);
        }

        return retornLlistaPeticionsDisponibles;
    }

    /**
     * The three counters are always copied. Each code list is optional, and a null list simply
     * leaves its elements out of the reply.
     */
    public static RetornCancelaPeticio cancelaPeticio2XMLBean(RetornCancelaPeticioDTO peticions) {
        RetornCancelaPeticio retorn = RetornCancelaPeticio.Factory.newInstance();

        retorn.setNumCancelades(peticions.getNumCancelades());
        retorn.setNumNoCancelat(peticions.getNumNoCancelades());
        retorn.setNumInexistents(peticions.getNumInexistents());


        if (peticions.getCodisNoCancelat() != null) {
            for (String codi : peticions.getCodisNoCancelat()) {
                retorn.addCodisNoCancelat(codi);
            }
        }


        if (peticions.getCodisInexistents() != null) {
            for (String codi : peticions.getCodisInexistents()) {
                retorn.addCodisInexistents(codi);
            }
        }


        return retorn;

    }

}

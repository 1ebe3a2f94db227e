/*
 * Filled by SSEEJBBean.cancelaPeticio, which puts each requested id into one of three outcomes:
 * counted in numCancelades, or listed in codisNoCancelat or codisInexistents. The two other counts
 * are then copied from the sizes of those lists.
 */
package cat.gencat.justicia.sse.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Resultat de cancel·lar peticions: quantes s'han cancel·lat, quines no es podien cancel·lar i quines no existeixen.
 */
public class RetornCancelaPeticioDTO {

    private int numCancelades;

    private int numNoCancelades;

    private int numInexistents;

    /**
     * Neither list has a setter. Callers add to the live list the getter returns, which starts
     * empty rather than null.
     */
    private List<String> codisNoCancelat = new ArrayList<>();

    private List<String> codisInexistents = new ArrayList<>();

    public int getNumCancelades() {
        return numCancelades;
    }

    public void setNumCancelades(int numCancelades) {
        this.numCancelades = numCancelades;
    }

    public int getNumNoCancelades() {
        return numNoCancelades;
    }

    public void setNumNoCancelades(int numNoCancelades) {
        this.numNoCancelades = numNoCancelades;
    }

    public int getNumInexistents() {
        return numInexistents;
    }

    public void setNumInexistents(int numInexistents) {
        this.numInexistents = numInexistents;
    }

    public List<String> getCodisNoCancelat() {
        return codisNoCancelat;
    }

    public List<String> getCodisInexistents() {
        return codisInexistents;
    }
}

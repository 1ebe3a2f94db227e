package cat.gencat.justicia.sse.util.exceptions;

import java.util.Collection;

import org.apache.xmlbeans.XmlError;

/**
 * Un XMLBean d'entrada que no compleix el seu esquema; getErrorString() diu els errors trobats.
 */
public class InvalidXMLBeanException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String errorString;

    public InvalidXMLBeanException(Collection<XmlError> errors) {
        StringBuilder text = new StringBuilder();
        for (XmlError error : errors) {
            text.append(error.getMessage()).append('\n');
        }
        this.errorString = text.toString();
    }

    public String getErrorString() {
        return errorString;
    }
}

package cat.gencat.justicia.sse.util.exceptions;

/**
 * Una petició que no supera una validació: el seu codi i descripció són a getValidacio().
 */
public class ValidacioException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Validacio validacio;

    public ValidacioException(Validacio validacio) {
        super(validacio.getDescError());
        this.validacio = validacio;
    }

    public ValidacioException(Throwable causa, Validacio validacio) {
        super(validacio.getDescError(), causa);
        this.validacio = validacio;
    }

    public Validacio getValidacio() {
        return validacio;
    }
}

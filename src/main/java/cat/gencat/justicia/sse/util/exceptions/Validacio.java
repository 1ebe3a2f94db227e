package cat.gencat.justicia.sse.util.exceptions;

/**
 * Errors de validació d'una petició, amb el codi i la descripció que es tornen al client a DadesError.
 */
public enum Validacio {

    ErrorAppOrigenInexistent(-1, "L'aplicació d'origen de la petició no existeix"),
    ErrorAccioInexistent(-2, "L'acció demanada no existeix"),
    ErrorPeticioInexistent(-3, "La petició no existeix"),
    ErrorEstatPeticio(-4, "La petició no està en un estat que permeti l'operació"),
    ErrorUnknownCriteri(-5, "Criteri desconegut"),
    ErrorParseCriteri(-6, "El valor d'un criteri no té el format esperat");

    private final int codiError;

    private final String descError;

    Validacio(int codiError, String descError) {
        this.codiError = codiError;
        this.descError = descError;
    }

    public int getCodiError() {
        return codiError;
    }

    public String getDescError() {
        return descError;
    }
}

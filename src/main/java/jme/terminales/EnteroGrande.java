package jme.terminales;

import java.math.BigDecimal;
import java.math.BigInteger;

import jme.abstractas.Numero;

/**
 * Terminal que maneja variables enteras de tama&ntilde;o arbitrario. Se usa <code>java.math.BigInteger</code> para implementarlo.
 * 
 */
public class EnteroGrande extends Numero {
	/** Para versionado clases serializables.  */
	private static final long            serialVersionUID      = 1L;
	
	/** Para almacenar si se muestra el sufijo b cuando se muestra el Enterogrande por pantalla. */
	private static boolean               mostrarSufijoSalida   = false;
	
	/** BigInteger con el valor num&eacute;rico. */
	private final BigInteger             VALOR;
	
	/** EnteroGrande con el valor CERO. */
	public static final EnteroGrande     CERO = new EnteroGrande(BigInteger.ZERO);
	
	/** EnteroGrande con el valor UNO. */
	public static final EnteroGrande     UNO  = new EnteroGrande(BigInteger.ONE);
	
	/** EnteroGrande con el valor DOS. */
	public static final EnteroGrande     DOS  = new EnteroGrande(BigInteger.TWO);
	
	/** EnteroGrande con el valor DIEZ. */
	public static final EnteroGrande     DIEZ = new EnteroGrande(BigInteger.TEN);
	
	/** EnteroGrande con el valor UNO_NEGATIVO. */
	public static final EnteroGrande     _UNO = new EnteroGrande(BigInteger.valueOf(-1));
	
	/** Constructor de EnteroGrande desde un String.
	 * <p>
	 * <code>public EnteroGrande(String s) throws NumberFormatException</code>
	 * <p>
	 * La cadena se interpreta en base 10 como en <code>new BigInteger(s)</code>, como "-234653456".
	 * 
	 * @param s cadena con el que se crea el EnteroGrande
	 * @throws NumberFormatException si la cadena contiene caracteres invalidos. */
	public EnteroGrande(final String s) {
		// new BigInteger accepts an optional leading sign and no surrounding spaces; other input
		// throws NumberFormatException.
		VALOR = new BigInteger(s);	
	}
	
	/** Constructor de EnteroGrande desde un BigInteger.
	 * @param b BigInteger con el que se crea el entero gigante. */
	public EnteroGrande(final BigInteger b) {
		VALOR = b;
	}
	
	/** Constructor de EnteroGrande desde un long.
	 * @param n long con el que se crea el entero gigante. */
	public EnteroGrande(final long n) {
		VALOR = BigInteger.valueOf(n);
	}
	
	@Override public boolean esEnteroGrande() {
		return true;
	}
	
	@Override public boolean esNumero() {
		return true;
	}
	
	@Override public boolean esEntero() {
		return true;
	}
	
	@Override public boolean esReal() {
		return true;
	}
	
	@Override public BigInteger biginteger() {
		return VALOR;
	}
	
	@Override public double doble() {
		// Beyond the double range this becomes infinity; above 2^53 low digits are lost.
		return VALOR.doubleValue();
	}
	
	@Override public double re() {
		return VALOR.doubleValue();
	}
	
	@Override public double im() {
		return 0D;
	}
	
	@Override public Complejo complejo() {
		return new Complejo(VALOR.doubleValue(), 0D);
	}
	
	@Override
	public BigDecimal bigdecimal() {
		return new BigDecimal(VALOR);
	}
	
	@Override public long longint() {
		// Keeps only the low-order 64 bits, so values out of range wrap silently.
		return VALOR.longValue();
	}
	
	@Override public int ent() {
		// Keeps the low 32 bits: 2^31 gives -2147483648 and 2^32 gives 0.
		return VALOR.intValue();
	}
	
	@Override public BigInteger castToJava() {
		return VALOR;
	}
	
	/** Devuelve si la salida por pantalla se muestra con el sufijo b.
	 * @return Si la salida es con el sufijo b. */
	public static boolean isMostrarSufijoSalida() {
		return mostrarSufijoSalida;
	}
	
	/** Establece si la salida por pantalla se muestra con el sufijo b.
	 * @param <code>boolean</code> mostrarSufijoSalida Si la salida es con el sufijo b. */
	public static void setMostrarSufijoSalida(final boolean mostrarSufijoSalida) {
		EnteroGrande.mostrarSufijoSalida = mostrarSufijoSalida;
	}
	
	@Override public String entrada() {
		// Always carries the "b" suffix, whatever mostrarSufijoSalida says; only toString follows
		// the flag.
		return VALOR.toString() +"b";
	}
	
	@Override public String toString() {
		return VALOR.toString() + (mostrarSufijoSalida ? "b" : "");
	}
	
	@Override public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((VALOR == null) ? 0 : VALOR.hashCode());
		return result;
	}
	
	@Override public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// getClass equality, so an EnteroGrande never equals a Complejo or another Numero with the
		// same value.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final EnteroGrande other = (EnteroGrande) obj;
		if (VALOR == null) {
			if (other.VALOR != null) {
				return false;
			}
		} else if (!VALOR.equals(other.VALOR)) {
			return false;
		}
		return true;
	}
	
	@Override public EnteroGrande clone() {
		// BigInteger is immutable, so sharing VALOR keeps the copies independent.
		return new EnteroGrande(VALOR);
	}
}

package jme.terminales;

import jme.abstractas.Terminal;

/**
 * Terminal de texto.
 */
public class Texto extends Terminal {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Texto sin comillas. */
	private final String VALOR;
	
	/** @param valor texto sin comillas */
	public Texto(final String valor) {
		VALOR = valor;
	}
	
	/** @return el texto sin comillas */
	public String textoPlano() {
		return VALOR;
	}
	
	/** @param s cadena a repetir
	 * @param n veces
	 * @return la cadena repetida n veces (vacia si n &lt;= 0) */
	public static String repetir(final String s, final int n) {
		return n > 0 ? s.repeat(n) : "";
	}
	
	@Override public boolean esTexto() {
		return true;
	}
	
	@Override public String castToJava() {
		return VALOR;
	}
	
	@Override public String entrada() {
		return "\"" + VALOR + "\"";
	}
	
	@Override public String toString() {
		return "\"" + VALOR + "\"";
	}
	
	@Override public int hashCode() {
		return VALOR.hashCode();
	}
	
	@Override public boolean equals(final Object obj) {
		return obj instanceof Texto && VALOR.equals(((Texto) obj).VALOR);
	}
	
	@Override public Texto clone() {
		return new Texto(VALOR);
	}
}

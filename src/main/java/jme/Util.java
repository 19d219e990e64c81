package jme;

import java.math.BigDecimal;
import java.math.BigInteger;

import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.abstractas.Token;
import jme.excepciones.ConversionException;
import jme.excepciones.ExpresionException;
import jme.terminales.Booleano;
import jme.terminales.Diccionario;
import jme.terminales.JMEContext;
import jme.terminales.Texto;
import jme.terminales.Vector;
import jme.terminales.VectorEvaluado;

/**
 * Utilidades para las funciones: lectura de parametros y de tokens.
 */
public final class Util {
	/** BigDecimal 2. */
	public static final BigDecimal D2 = BigDecimal.valueOf(2);
	
	/** BigDecimal 3. */
	public static final BigDecimal D3 = BigDecimal.valueOf(3);
	
	/** BigInteger 2. */
	public static final BigInteger B2 = BigInteger.TWO;
	
	private Util() {
	}
	
	/** Evalua el componente i de v y comprueba su tipo.
	 * @param f funcion que lee el parametro
	 * @param v parametros
	 * @param i indice (desde 0)
	 * @param tipo tipo esperado
	 * @return el parametro
	 * @throws ConversionException si el parametro no es del tipo esperado */
	private static <T extends Terminal> T parametro(final Funcion f, final Vector v, final int i, final Class<T> tipo) throws ExpresionException {
		final Terminal t = v.evaluarComponente(i);
		if (!tipo.isInstance(t)) {
			throw new ConversionException(String.format("En parametro %d de %s, se esperaba %s", i + 1, f.entrada(), tipo.getSimpleName()), tipo, t.getClass(), null);
		}
		return tipo.cast(t);
	}
	
	public static Terminal parametroTerminal(final Funcion f, final Vector v, final int i) throws ExpresionException {
		return v.evaluarComponente(i);
	}
	
	public static Numero parametroNumero(final Funcion f, final Vector v, final int i) throws ExpresionException {
		return parametro(f, v, i, Numero.class);
	}
	
	public static Booleano parametroBooleano(final Funcion f, final Vector v, final int i) throws ExpresionException {
		return parametro(f, v, i, Booleano.class);
	}
	
	public static Texto parametroTexto(final Funcion f, final Vector v, final int i) throws ExpresionException {
		return parametro(f, v, i, Texto.class);
	}
	
	public static VectorEvaluado parametroVector(final Funcion f, final Vector v, final int i) throws ExpresionException {
		return parametro(f, v, i, VectorEvaluado.class);
	}
	
	public static Diccionario parametroDiccionario(final Funcion f, final Vector v, final int i) throws ExpresionException {
		return parametro(f, v, i, Diccionario.class);
	}
	
	public static JMEContext parametroContext(final Funcion f, final Vector v, final int i) throws ExpresionException {
		return parametro(f, v, i, JMEContext.class);
	}
	
	/** @param f funcion que lee el parametro
	 * @param v parametros
	 * @param i indice (desde 0)
	 * @return el componente i como expresion, sin evaluar
	 * @throws ConversionException si el componente no es una expresion */
	public static Expresion parametroExpresion(final Funcion f, final Vector v, final int i) throws ConversionException {
		final Token t = v.getComponente(i);
		if (!(t instanceof Expresion)) {
			throw new ConversionException(String.format("En parametro %d de %s, se esperaba Expresion", i + 1, f.entrada()), Expresion.class, t.getClass(), null);
		}
		return (Expresion) t;
	}
	
	/** @param t token
	 * @return el nombre si el token es (una expresion de) una sola variable, si no null */
	public static String getIdentificadorFromToken(final Token t) {
		final Token unico = t instanceof Expresion ? ((Expresion) t).tokenUnico() : t;
		return unico instanceof Variable ? ((Variable) unico).entrada() : null;
	}
	
	/** @param t token
	 * @return los nombres si el token es (una expresion de) un vector literal cuyos componentes son
	 *         todos variables sueltas, si no null */
	public static String[] getIdentificadorArrayFromToken(final Token t) {
		final Vector v = getVectorFromToken(t);
		if (v == null) {
			return null;
		}
		final String[] nombres = new String[v.dimension()];
		for (int i = 0; i < nombres.length; i++) {
			if ((nombres[i] = getIdentificadorFromToken(v.getComponente(i))) == null) {
				return null;
			}
		}
		return nombres;
	}
	
	/** @param t token
	 * @return el Vector si el token es (una expresion de) un vector literal, si no null */
	public static Vector getVectorFromToken(final Token t) {
		final Token unico = t instanceof Expresion ? ((Expresion) t).tokenUnico() : t;
		return unico instanceof Vector ? (Vector) unico : null;
	}
	
	/** @param s cadena
	 * @param max longitud maxima
	 * @param sufijo texto que se anade si se corta
	 * @return s cortada a max caracteres mas el sufijo si es mas larga */
	public static String cadenaCortada(final String s, final int max, final String sufijo) {
		return s.length() > max ? s.substring(0, max) + sufijo : s;
	}
}

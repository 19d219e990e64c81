/*
 * Base type for every value an expression evaluates to. Subclasses turn on the `es...` type tests
 * that match them and supply `castToJava` and `clone`. `castToJME` goes the other way: it maps a
 * Java object to a terminal, descending recursively into the entries of maps and the elements of
 * lists.
 */
package jme.abstractas;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jme.excepciones.ConversionException;
import jme.terminales.Booleano;
import jme.terminales.Diccionario;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.Texto;
import jme.terminales.VectorEvaluado;

/**
 * Valor que resulta de evaluar una expresion.
 */
public abstract class Terminal extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every type test returns false here, so each subclass overrides only the tests that match it;
	 * for example, `RealDoble` answers true to `esRealDoble` and `esReal`, and `Numero` answers
	 * true to `esNumero`.
	 */
	public boolean esBooleano() {
		return false;
	}
	
	public boolean esNumero() {
		return false;
	}
	
	public boolean esEntero() {
		return false;
	}
	
	public boolean esReal() {
		return false;
	}
	
	public boolean esEnteroGrande() {
		return false;
	}
	
	public boolean esRealDoble() {
		return false;
	}
	
	public boolean esComplejo() {
		return false;
	}
	
	public boolean esTexto() {
		return false;
	}
	
	public boolean esVector() {
		return false;
	}
	
	public boolean esDiccionario() {
		return false;
	}
	
	/** Devuelve el valor como objeto Java.
	 * @return objeto Java equivalente */
	public abstract Object castToJava();
	
	/**
	 * Redeclaring `clone` as public and abstract lets callers clone any terminal, and each
	 * subclass returns its own type.
	 */
	@Override
	public abstract Terminal clone();
	
	/** Convierte un objeto Java en el terminal equivalente.
	 * @param o objeto Java
	 * @return terminal equivalente
	 * @throws ConversionException si el objeto no tiene equivalente */
	public static Terminal castToJME(final Object o) throws ConversionException {
		// A value that is already a terminal is returned as the same object, not a copy.
		if (o instanceof Terminal) {
			return (Terminal) o;
		}
		if (o instanceof Boolean) {
			return Booleano.booleano((Boolean) o);
		}
		if (o instanceof String) {
			return new Texto((String) o);
		}
		// `BigInteger` and `BigDecimal` are `Number` subclasses, so they must be tested before the
		// `Number` branch; otherwise they would be narrowed to double and lose precision.
		if (o instanceof BigInteger) {
			return new EnteroGrande((BigInteger) o);
		}
		if (o instanceof BigDecimal) {
			return new RealGrande((BigDecimal) o);
		}
		// Every other `Number` becomes a double: `Integer` 3 gives `RealDoble` 3, and a long above
		// 2^53 is rounded.
		if (o instanceof Number) {
			return new RealDoble(((Number) o).doubleValue());
		}
		// Keys that become equal after conversion collapse into one entry: `Integer` 1 and
		// `Double` 1.0 both become `RealDoble` 1, so the later value replaces the earlier one in
		// the first key's position.
		if (o instanceof Map) {
			final Map<Terminal, Terminal> map = new LinkedHashMap<>();
			for (final Map.Entry<?, ?> entry: ((Map<?, ?>) o).entrySet()) {
				map.put(castToJME(entry.getKey()), castToJME(entry.getValue()));
			}
			return new Diccionario(map);
		}
		if (o instanceof List) {
			final VectorEvaluado v = new VectorEvaluado();
			for (final Object elem: (List<?>) o) {
				v.nuevoComponente(castToJME(elem));
			}
			return v;
		}
		// A null reaches this line because it fails every instanceof test, and it is reported as
		// "null".
		throw new ConversionException("No se puede convertir a terminal: " + (o == null ? "null" : o.getClass().getName()));
	}
}

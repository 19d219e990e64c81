package jme.terminales;

import com.sun.istack.internal.NotNull;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import jme.abstractas.Terminal;
import jme.delimitadores.Coma;
import jme.delimitadores.CorcheteAbierto;
import jme.delimitadores.CorcheteCerrado;
import jme.delimitadores.ParentesisAbierto;
import jme.delimitadores.ParentesisCerrado;
import jme.excepciones.ExpresionException;
import jme.funciones.CrearDiccionario;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Terminal que es un diccionario al estilo Python o JavaScript.
 * 
 */
public class Diccionario extends Terminal implements Iterable<Terminal> {
	/** Para versionado clases serializables. */
	private static final long        serialVersionUID = 1L;
	
	/** Map con todos los datos del diccionario.
	 * Por defecto es un LinkedHashMap para que al listar se haga por orden de inserci&oacute;n */
	private final Map<Terminal, Terminal> MAP;
	
	/** Constructor de diccionario por defecto (vacio). */
	public Diccionario() { 
		MAP = new LinkedHashMap<>();
	}
	
	/** Constructor de diccionario a partir de un Map&lt;Terminal,Terminal&gt;.
	 * @param dic Map ya creado del diccionario. */
	public Diccionario(@NotNull final Map<Terminal, Terminal> dic) { 
		// The given map is kept, not copied: later changes to it show through, and its iteration
		// order is used.
		MAP = dic;
	}
	
	/** Constructor de un diccionario a partir de varios Terminales, el primero es la clave
	 * del diccionario y el segundo es el valor, debe repetirse para todas las claves del diccionario.
	 * @param array varios terminales.
	 * @throws ExpresionException si el numero de argumentos no es par */
	public Diccionario(final Terminal... array) throws ExpresionException { 
		// An empty array gives an empty dictionary. With duplicate keys the later value wins.
		if (array.length%2==1) {
			throw new ExpresionException(String.format("El numero de parametros debe ser par (param=%d)", array.length));
		}
		// The capacity is the number of pairs, e.g. 6 arguments give 3.
		MAP = new LinkedHashMap<>(array.length>>1);
		for (int i=0; i<array.length; i+=2) {
			MAP.put(array[i], array[i+1]);
		}
	}
	
	@Override public boolean esDiccionario() {
		return true;
	}
	
	/** Carga el diccionario desde una cadena JSON.
	 * @param <code>String</code> jsonString La cadena JSON.
	 * @return El diccionario asociado al JSON.
	 * @throws ExpresionException si el JSON es inv&aacute;lido. */
	public static Diccionario fromJSON(@NotNull final String jsonString) throws ExpresionException {
		try {
			return (Diccionario) Terminal.castToJME(new JSONObject(jsonString).toMap());
		} catch (JSONException e) {
			throw (ExpresionException) new ExpresionException(e.getMessage()).initCause(e);
		}
	}
	
	/** Carga el diccionario desde una cadena XML.
	 * @param <code>String</code> xmlString La cadena XML.
	 * @return El diccionario asociado al XML.
	 * @throws ExpresionException si el XML es inv&aacute;lido. */
	public static Diccionario fromXML(@NotNull final String xmlString) throws ExpresionException {
		try {
			// XML is turned into JSON text and parsed again, so parse errors from fromJSON arrive
			// already wrapped.
			return fromJSON(XML.toJSONObject(xmlString).toString());
		} catch (JSONException e) {
			throw (ExpresionException) new ExpresionException(e.getMessage()).initCause(e);
		}
	}
	
	/** Convierte el diccionario a JSON.
	 * @return El JSON asociado al diccionario. */
	public JSONObject toJSON() {
		return new JSONObject(this.castToJava());
	}
	
	/** Convierte el diccionario a una cadena XML.
	 * @return La cadena XML que representa al diccionario. */
	public String toXML() {
		return XML.toString(this.toJSON());
	}
	
	/** Devuelve el Map que guarda el diccionario.
	 * @return Map que guarda el diccionario. */
	public Map<Terminal, Terminal> getMap() { 
		// This is the live map: changes alter this dictionary and its hashCode, which matters if
		// it is a key elsewhere.
		return MAP;
	}
	
	@Override
	public String entrada() {
		// "diccionario(a,b,..,z,t)
		final StringBuilder sb = new StringBuilder(CrearDiccionario.S.entrada());
		sb.append(ParentesisAbierto.S.entrada());
		if (MAP.size()>0) {
			for (final Entry<Terminal, Terminal> entry: MAP.entrySet()) {
				sb.append(entry.getKey().entrada());
				sb.append(Coma.S.entrada());
				sb.append(entry.getValue().entrada());
				sb.append(Coma.S.entrada());
			}
			// Removes the comma left after the last value. An empty map is written as a bracket
			// pair inside the parentheses.
			sb.delete(sb.length()-Coma.S.entrada().length(), sb.length());
		} else {
			sb.append(CorcheteAbierto.S.entrada()+CorcheteCerrado.S.entrada());
		}
		sb.append(ParentesisCerrado.S.entrada());
		return sb.toString();
	}
	
	@Override
	public String toString() {
		return MAP.toString();
	}
	
	/** Devuelve la representacion en forma de "tabla" vertical del diccionario.
	 * @param margin    margen para cada linea.
	 * @param delimitador para el caracter que se pone entre las claves y valores.
	 * @return Representacion en formato de lista vertical. */
	public String toStringVertical(final String margin, final String delimitador) {
		// Keys are right-aligned: the first line pads by max-len+1 after "{", the others by
		// max-len+2 after margin. With keys "a" and "bcd", both end in column 5.
		int maxClaveLong = -1;
		for (final Terminal clave: MAP.keySet()) {
			maxClaveLong = Math.max(maxClaveLong, clave.toString().length());
		}
		final StringBuilder sb = new StringBuilder(margin+"{");
		int entrada=0;
		for (final Entry<Terminal, Terminal> entry: MAP.entrySet()) {
			if (++entrada>1) {
				sb.append(margin).append(Texto.repetir(" ", maxClaveLong-entry.getKey().toString().length()+2)).append(entry.getKey())
				.append(delimitador).append(entry.getValue()).append(entrada!=MAP.size()?"\n":"");
			} else {
				sb.append(Texto.repetir(" ", maxClaveLong-entry.getKey().toString().length()+1)).append(entry.getKey()).append(delimitador)
				.append(entry.getValue()).append(MAP.size()>1 ?"\n":"");
			}
		}
		// An empty map yields margin + "{ }\n".
		return sb.append(" }\n").toString();
	}

	@Override
	public Map<Object, Object> castToJava() {
		final Map<Object, Object> jmap= new LinkedHashMap<>(MAP.size());
		for (final Entry<Terminal, Terminal> entry: MAP.entrySet()) {
			jmap.put(entry.getKey().castToJava(), entry.getValue().castToJava());
		}
		return jmap;
	}

	@Override
	public Iterator<Terminal> iterator() {
		return new Iterator<Terminal>() {
			private Iterator<Entry<Terminal, Terminal>> it;
			// Each element is a new two-entry dictionary mapping "clave" to the key and "valor" to
			// the value.
			public Texto clave = new Texto("clave");
			public Texto valor = new Texto("valor");
			
			{
				it = Diccionario.this.MAP.entrySet().iterator();
			}

			@Override
			public Diccionario next() {
				final Entry<Terminal, Terminal> entry = it.next();
				try {
					return new Diccionario(clave, entry.getKey(), valor, entry.getValue());
				} catch (ExpresionException e) {
					// no ocurre: el numero de parametros siempre es par
					throw new IllegalStateException(e);
				}
			}

			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public void remove() {
				throw new UnsupportedOperationException("Operacion no soportada para "+Texto.class.getSimpleName());
			}
			
		};
	}
	
	@Override public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (MAP == null ? 0 : MAP.hashCode());
		return result;
	}
	
	@Override public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Diccionario other = (Diccionario) obj;
		if (MAP == null) {
			if (other.MAP != null) {
				return false;
			}
		} else if (!MAP.equals(other.MAP)) {
			return false;
		}
		return true;
	}
	
	@Override public Diccionario clone() {
		// Deep copy: keys and values are cloned, insertion order is kept, and the result is always
		// a LinkedHashMap.
		final Map<Terminal, Terminal> aux = new LinkedHashMap<>();
		for (final Entry<Terminal, Terminal> entry: MAP.entrySet()) {
			aux.put(entry.getKey().clone(), entry.getValue().clone());
		}
    	return new Diccionario(aux);
	}
}

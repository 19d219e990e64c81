package jme;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jme.abstractas.Funcion;
import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.abstractas.Token;
import jme.excepciones.ConversionException;
import jme.excepciones.ExpresionException;
import jme.funciones.*;
import jme.operadores.Distinto;
import jme.operadores.Division;
import jme.operadores.Igual;
import jme.operadores.Mayor;
import jme.operadores.MayorIgual;
import jme.operadores.Menor;
import jme.operadores.MenorIgual;
import jme.operadores.OperadorBinario;
import jme.operadores.Opuesto;
import jme.operadores.Potencia;
import jme.operadores.Producto;
import jme.operadores.Resta;
import jme.operadores.Suma;
import jme.terminales.Booleano;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.Texto;
import jme.terminales.UnidadImaginaria;
import jme.terminales.Vector;

/**
 * Expresion matematica escrita como texto: <code>new Expresion("hypot(3,4)").evaluar()</code> da 5.
 * <p>
 * Gramatica, de menor a mayor precedencia: comparacion (= != &lt; &lt;= &gt; &gt;=); + -; * /;
 * - y + unarios; ^ (asociativo por la derecha); primario. Primarios: numeros (sufijo b EnteroGrande,
 * d RealGrande, i imaginario), "texto", verdadero/falso/true/false, i, una funcion seguida de su
 * operando (un primario), una variable, ( ) agrupando una expresion o formando un Vector con
 * ninguna o varias, y [ ] siempre Vector. Se guarda en notacion postfija y se evalua con una pila.
 * Los componentes de los vectores son expresiones que comparten las variables de esta.
 */
public class Expresion extends Token {
	/** Para versionado clases serializables. */
	private static final long serialVersionUID = 1L;
	
	/** Funciones del lenguaje por su entrada. */
	private static final Map<String, Funcion> FUNCIONES = new HashMap<>();
	static {
		for (final Funcion f: new Funcion[] {GenericRand.S, Geometria.S, Geometrica.S, GeometricaDist.S, Gradiente.S,
				Grados.S, Hipergeometrica.S, HipergeometricaDist.S, Hypot.S, IERF.S, Identidad.S, If.S, IfElseifElse.S,
				Impar.S, Imprimir.S, Indefinido.S, IntToSet.S, Integral.S, NumeroPoligonal.S, Or.S, Orbita.S, Orden.S,
				OrdenComparador.S, Ordenar.S, Par.S, ParaTodo.S, ParteDecimal.S, ParteEntera.S, ParteImaginaria.S,
				ParteReal.S, Partir.S, Patron.S, CrearDiccionario.S}) {
			FUNCIONES.put(f.entrada(), f);
		}
	}
	
	/** Texto de la expresion. */
	private final String TEXTO;
	
	/** Tokens en notacion postfija. */
	private final List<Token> POSTFIJA;
	
	/** Variables, compartidas con las subexpresiones. */
	private final Map<String, Token> VARIABLES;
	
	/** Analiza una expresion.
	 * @param texto texto de la expresion
	 * @throws ExpresionException si hay un error de sintaxis, indicando la posicion */
	public Expresion(final String texto) throws ExpresionException {
		VARIABLES = new HashMap<>();
		final Analizador a = new Analizador(texto, VARIABLES);
		POSTFIJA = a.expresion();
		a.espacios();
		if (a.pos < texto.length()) {
			throw a.error("caracter inesperado '" + texto.charAt(a.pos) + "'");
		}
		TEXTO = texto.trim();
	}
	
	/** Subexpresion ya analizada. */
	private Expresion(final String texto, final List<Token> postfija, final Map<String, Token> variables) {
		TEXTO = texto.trim();
		POSTFIJA = postfija;
		VARIABLES = variables;
	}
	
	/** Evalua la expresion. Un Vector como resultado final se devuelve evaluado.
	 * @return valor de la expresion
	 * @throws ExpresionException si la evaluacion falla o falta una variable */
	public Terminal evaluar() throws ExpresionException {
		final Deque<Terminal> pila = new ArrayDeque<>();
		for (final Token t: POSTFIJA) {
			if (t instanceof Variable) {
				final Token valor = VARIABLES.get(t.entrada());
				if (valor == null) {
					throw new ExpresionException("Variable no definida: " + t.entrada());
				}
				pila.push((Terminal) valor);
			} else if (t instanceof Funcion) {
				pila.push(((Funcion) t).funcion(pila.pop()));
			} else if (t instanceof OperadorBinario) {
				final Terminal b = valor(pila.pop());
				pila.push(((OperadorBinario) t).operar(valor(pila.pop()), b));
			} else if (t instanceof Opuesto) {
				pila.push(Opuesto.S.operar(valor(pila.pop())));
			} else {
				pila.push((Terminal) t);
			}
		}
		return valor(pila.pop());
	}
	
	/** @param t terminal
	 * @return el terminal, o el vector evaluado si es un Vector */
	private static Terminal valor(final Terminal t) {
		return t.esVector() ? ((Vector) t).evaluar() : t;
	}
	
	/** @return valor numerico de la expresion
	 * @throws ConversionException si el valor no es un numero */
	public Numero evaluarANumero() throws ExpresionException {
		final Terminal t = evaluar();
		if (!t.esNumero()) {
			throw new ConversionException(String.format("'%s' no es un numero: %s", TEXTO, t), Numero.class, t.getClass(), null);
		}
		return (Numero) t;
	}
	
	/** @param nombre nombre de la variable (se guarda en minusculas)
	 * @param valor valor de la variable
	 * @return esta expresion */
	public Expresion setVariable(final String nombre, final Token valor) {
		VARIABLES.put(nombre.toLowerCase(), valor);
		return this;
	}
	
	/** @return variables de la expresion, compartidas con sus subexpresiones */
	public Map<String, Token> getVariables() {
		return VARIABLES;
	}
	
	/** @return el token si la expresion es uno solo (una variable, un vector...), si no null */
	Token tokenUnico() {
		return POSTFIJA.size() == 1 ? POSTFIJA.get(0) : null;
	}
	
	@Override
	public String entrada() {
		return TEXTO;
	}
	
	@Override
	public String toString() {
		return TEXTO;
	}
	
	/** Analizador descendente recursivo que produce la notacion postfija. */
	private static final class Analizador {
		private final String s;
		private final Map<String, Token> variables;
		private int pos;
		
		Analizador(final String s, final Map<String, Token> variables) {
			this.s = s;
			this.variables = variables;
		}
		
		ExpresionException error(final String msg) {
			return new ExpresionException("Error de sintaxis en la posicion " + pos + ": " + msg + " en '" + s + "'");
		}
		
		void espacios() {
			while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
				pos++;
			}
		}
		
		/** Consume el simbolo si viene a continuacion. */
		boolean hay(final String simbolo) {
			espacios();
			if (s.startsWith(simbolo, pos)) {
				pos += simbolo.length();
				return true;
			}
			return false;
		}
		
		List<Token> expresion() {
			final List<Token> out = new ArrayList<>();
			expresion(out);
			return out;
		}
		
		void expresion(final List<Token> out) {
			suma(out);
			while (true) {
				final OperadorBinario op = hay("!=") ? Distinto.S : hay("<=") ? MenorIgual.S : hay(">=") ? MayorIgual.S
						: hay("=") ? Igual.S : hay("<") ? Menor.S : hay(">") ? Mayor.S : null;
				if (op == null) {
					return;
				}
				suma(out);
				out.add(op);
			}
		}
		
		void suma(final List<Token> out) {
			producto(out);
			while (true) {
				final OperadorBinario op = hay("+") ? Suma.S : hay("-") ? Resta.S : null;
				if (op == null) {
					return;
				}
				producto(out);
				out.add(op);
			}
		}
		
		void producto(final List<Token> out) {
			unario(out);
			while (true) {
				final OperadorBinario op = hay("*") ? Producto.S : hay("/") ? Division.S : null;
				if (op == null) {
					return;
				}
				unario(out);
				out.add(op);
			}
		}
		
		void unario(final List<Token> out) {
			if (hay("-")) {
				unario(out);
				out.add(Opuesto.S);
			} else if (hay("+")) {
				unario(out);
			} else {
				primario(out);
				if (hay("^")) {
					unario(out);
					out.add(Potencia.S);
				}
			}
		}
		
		void primario(final List<Token> out) {
			espacios();
			if (pos >= s.length()) {
				throw error("falta un operando");
			}
			final char c = s.charAt(pos);
			if (Character.isDigit(c) || c == '.') {
				out.add(numero());
			} else if (c == '"') {
				final int fin = s.indexOf('"', pos + 1);
				if (fin < 0) {
					throw error("texto sin cerrar");
				}
				out.add(new Texto(s.substring(pos + 1, fin)));
				pos = fin + 1;
			} else if (Character.isLetter(c) || c == '_') {
				final int ini = pos;
				while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_')) {
					pos++;
				}
				final String nombre = s.substring(ini, pos).toLowerCase();
				final Funcion f = FUNCIONES.get(nombre);
				if (f != null) {
					primario(out);
					out.add(f);
				} else if (nombre.equals("verdadero") || nombre.equals("true")) {
					out.add(Booleano.VERDADERO);
				} else if (nombre.equals("falso") || nombre.equals("false")) {
					out.add(Booleano.FALSO);
				} else if (nombre.equals("i")) {
					out.add(UnidadImaginaria.I);
				} else {
					out.add(new Variable(nombre));
				}
			} else if (c == '(' || c == '[') {
				pos++;
				final char cierre = c == '(' ? ')' : ']';
				final List<Token> componentes = new ArrayList<>();
				final List<Token> primera = new ArrayList<>();
				if (!hay(String.valueOf(cierre))) {
					do {
						final int ini = pos;
						final List<Token> comp = componentes.isEmpty() ? primera : new ArrayList<>();
						expresion(comp);
						componentes.add(new Expresion(s.substring(ini, pos), comp, variables));
					} while (hay(","));
					if (!hay(String.valueOf(cierre))) {
						throw error("se esperaba '" + cierre + "'");
					}
				}
				if (c == '(' && componentes.size() == 1) {
					out.addAll(primera);
				} else {
					out.add(new Vector(componentes, variables));
				}
			} else {
				throw error("caracter inesperado '" + c + "'");
			}
		}
		
		Terminal numero() {
			final int ini = pos;
			while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
				pos++;
			}
			if (pos + 1 < s.length() && (s.charAt(pos) == 'e' || s.charAt(pos) == 'E')
					&& (Character.isDigit(s.charAt(pos + 1))
							|| (s.charAt(pos + 1) == '+' || s.charAt(pos + 1) == '-') && pos + 2 < s.length() && Character.isDigit(s.charAt(pos + 2)))) {
				pos += 2;
				while (pos < s.length() && Character.isDigit(s.charAt(pos))) {
					pos++;
				}
			}
			final String num = s.substring(ini, pos);
			final char sufijo = pos < s.length() ? s.charAt(pos) : ' ';
			try {
				switch (sufijo) {
					case 'b':
						pos++;
						return new EnteroGrande(num);
					case 'd':
						pos++;
						return new RealGrande(new BigDecimal(num));
					case 'i':
						pos++;
						return new Complejo(Double.parseDouble(num));
					default:
						return new RealDoble(Double.parseDouble(num));
				}
			} catch (NumberFormatException e) {
				pos = ini;
				throw error("numero no valido '" + num + "'");
			}
		}
	}
}

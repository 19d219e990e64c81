/*
 * Parses and evaluates expression strings end to end, checking precedence, numeric promotion,
 * variables, syntax errors and built-in functions. Each case builds a fresh Expresion through the
 * helpers, so only the static print streams that imprimir swaps carry state between cases.
 */
package jme;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import jme.abstractas.Terminal;
import jme.excepciones.ConversionException;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.funciones.Imprimir;
import jme.terminales.Diccionario;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.Texto;

class ExpresionTest {
	static Terminal ev(String s) {
		return new Expresion(s).evaluar();
	}
	
	/**
	 * Compares printed text, so 3.5 passes whatever numeric type produced it; the source string is
	 * the failure message.
	 */
	static void es(String esperado, String s) {
		assertEquals(esperado, ev(s).toString(), s);
	}
	
	static String error(Class<? extends Throwable> tipo, String s) {
		return assertThrows(tipo, () -> ev(s), s).getMessage();
	}
	
	@Test void precedenciaYAsociatividad() {
		es("50", "2+3*4^2");
		// Unary minus binds looser than the power, so -2^2 is -(2^2); below, 2^3^2 groups right as
		// 2^9 = 512 and 8-4-3 groups left as 1.
		es("-4", "-2^2");
		es("0.5", "2^-1");
		es("9", "(1+2)*3");
		es("3.5", "7/2");
		es("512", "2^3^2");
		es("1", "8-4-3");
		es("4", "+4");
		es("verdadero", "1+1=2");
	}
	
	@Test void promocionNumerica() {
		assertEquals(new EnteroGrande("1180591620717411303424"), ev("2b^70"));
		assertEquals(new EnteroGrande(2), ev("6b/3b"));
		assertInstanceOf(RealGrande.class, ev("1b/4b"));
		es("0.25", "1b/4b");
		es("0.5", "2b^-1");
		assertInstanceOf(RealGrande.class, ev("1.5+2b"));
		es("3.5", "1.5+2b");
		assertInstanceOf(RealDoble.class, ev("4d^0.5"));
		es("2", "4d^0.5");
		es("-1", "i^2");
		es("3+4i", "3+4i");
		es("-i", "-i");
		// A double quotient by zero gives Infinity, but the big-integer 1/0b must throw.
		es("Infinity", "1/0");
		error(ExpresionException.class, "1/0b");
		error(ExpresionException.class, "\"a\"+1");
	}
	
	@Test void comparaciones() {
		es("verdadero", "1<2");
		es("verdadero", "\"a\"=\"a\"");
		es("falso", "2!=2");
		es("verdadero", "1b<=1.5");
		es("falso", "3>=4");
		es("verdadero", "2>1d");
		error(ExpresionException.class, "i<1");
		error(ExpresionException.class, "\"a\"<1");
	}
	
	@Test void vectoresYAgrupacion() {
		es("(1,2)", "[1,1+1]");
		es("()", "()");
		es("5", "(5)");
		es("(5)", "[5]");
	}
	
	@Test void variables() {
		Expresion e = new Expresion(" x^2+1 ").setVariable("x", new RealDoble(3));
		assertEquals("10", e.evaluar().toString());
		// entrada returns the source with its outer blanks trimmed, and the next line shows that a
		// name set as x also answers to X.
		assertEquals("x^2+1", e.entrada());
		assertEquals("6", new Expresion("X*2").setVariable("x", new RealDoble(3)).evaluar().toString());
		assertTrue(error(ExpresionException.class, "y+1").contains("y"));
		Expresion p = new Expresion("paratodo(x,[1,2],x>0)");
		p.evaluar();
		// After evaluation the bound variable stays in the map, holding the last element tried, 2.
		assertEquals(new RealDoble(2), p.getVariables().get("x"));
	}
	
	@Test void erroresDeSintaxis() {
		for (String s: new String[] {"1 +", "(1,2", "2 3", "\"abc", "hypot", "1.2.3", "2.5b", "#"}) {
			// Every syntax error message must name a position.
			assertTrue(error(ExpresionException.class, s).contains("posicion"), s);
		}
		assertThrows(ConversionException.class, () -> new Expresion("\"a\"").evaluarANumero());
	}
	
	@Test void hypot() {
		es("5", "hypot(3,4)");
		assertTrue(error(FuncionException.class, "hypot(1,2,3)").contains("El numero de parametros debe ser 2 (param=3)"));
		String m = error(FuncionException.class, "hypot(3)");
		assertTrue(m.contains("hypot") && m.contains("RealDoble"), m);
		assertTrue(error(ConversionException.class, "hypot(3,\"a\")").contains("En parametro 2 de hypot"));
	}
	
	@Test void gradosYPoligonal() {
		// -π/2 radians is -90 degrees, reported as 270.
		es("270", "deg(-1.5707963267948966)");
		// The number of sides comes first: 10 is the fourth triangular number and 12 the third
		// pentagonal, kept big because n is 3b.
		es("10", "npolig(3,4)");
		assertEquals(new EnteroGrande(12), ev("npolig(5,3b)"));
		assertTrue(error(FuncionException.class, "npolig(2,4)").contains("lados"));
	}
	
	@Test void condicionales() {
		// The branch not taken is never evaluated, or 1/0b would throw; or below likewise stops at
		// the first verdadero.
		es("\"a\"", "if(1<2,\"a\",1/0b)");
		es("2", "elsif(falso,1,verdadero,2,3)");
		es("3", "elsif(falso,1,falso,2,3)");
		assertTrue(error(FuncionException.class, "elsif(falso,1)").contains("Caso Else"));
		assertThrows(ConversionException.class, () -> ev("if(1,2,3)"));
	}
	
	@Test void or() {
		es("verdadero", "or(falso,verdadero)");
		es("verdadero", "or(verdadero)");
		es("falso", "or(falso,falso)");
		es("verdadero", "or(verdadero,1/0b)");
	}
	
	@Test void identidad() {
		es("5", "id(5)");
		es("(\"0\",verdadero)", "id(\"0\",1=1)");
	}
	
	@Test void indefinido() {
		es("verdadero", "indefinido([\"zz\"])");
		es("7", "indefinido(\"zz\",7)");
		Expresion e = new Expresion("indefinido([\"x\"])").setVariable("x", new RealDoble(1));
		assertEquals("falso", e.evaluar().toString());
	}
	
	@Test void imprimir() {
		ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
		// The streams are static, so buffers go in and null goes back in finally; the call with
		// verdadero writes to out, the one with falso to err.
		Imprimir.setOut(new PrintStream(out, true));
		Imprimir.setErr(new PrintStream(err, true));
		try {
			es("\"hola\"", "imprimir(\"hola\",verdadero,verdadero)");
			es("1", "imprimir(1,falso)");
		} finally {
			Imprimir.setOut(null);
			Imprimir.setErr(null);
		}
		assertEquals("hola", out.toString().trim());
		assertEquals("1", err.toString().trim());
	}
	
	@Test void textos() {
		es("(\"a\",\"b\",\"c\")", "partir(\"a b c\",\" \")");
		// Without a separator the text splits into single characters.
		es("(\"a\",\"b\",\"c\")", "partir(\"abc\")");
		es("verdadero", "patron(\"a+b\",\"aaab\")");
		// With falso as third argument patron returns the groups as a three-entry dictionary,
		// grupo_1 holding the first capture, aa.
		Diccionario d = (Diccionario) ev("patron(\"(a+)(b)\",\"aab\",falso)");
		assertEquals(new Texto("aa"), d.getMap().get(new Texto("grupo_1")));
		assertEquals(3, d.getMap().size());
		error(FuncionException.class, "patron(\"(\",\"a\")");
	}
	
	@Test void ordenar() {
		es("(1,2,3)", "ordenar(3,1,2)");
		es("(3,2,1)", "ordenar((3,1,2),verdadero)");
		es("(1,2.5,3)", "ordenar(3,2.5d,1b)");
		assertTrue(error(FuncionException.class, "ordenar(1,\"a\")").contains("no es un numero real"));
		error(FuncionException.class, "ordenar(1,i)");
		// The comparator is an expression in _t1_ and _t2_; swapping them in the difference
		// reverses the order.
		es("(3,2,1)", "ordcomp([3,1,2],_t2_-_t1_)");
		es("(0.2,0.5,0.9)", "ordcomp([0.5,0.2,0.9],_t1_-_t2_)");
		error(FuncionException.class, "ordcomp([3,1],\"a\")");
	}
	
	@Test void orbitaYParaTodo() {
		es("(2,4,16,256)", "orbit(x^2,x,2,3)");
		// 2/2+1 = 2 is a fixed point, so with verdadero only two values come back rather than
		// eleven.
		es("(2,2)", "orbit(x/2+1,x,2,10,verdadero)");
		es("verdadero", "paratodo(x,[1,2,3],x>0)");
		es("falso", "paratodo(x,(1,-2),x>0)");
		es("falso", "paratodo(x,ordenar(1,-2),x>0)");
		error(ConversionException.class, "paratodo(x,[1],x+1)");
	}
	
	@Test void geometriaConDiccionario() {
		// 6·√3 ≈ 10.3923, the area of a regular hexagon of side 2.
		assertEquals(10.39230485, ((RealDoble) ev("geometria(4,1,diccionario(\"n\",6,\"lado\",2))")).doble(), 1e-8);
	}
}

/*
 * Tests the numerical functions: integration rules, gradients, seeded sampling, inverse erf,
 * discrete distributions and the geometria table. Every expression sees a variable mc holding a
 * 40-digit MathContext, so mc as a last argument asks for a RealGrande at that precision. The
 * helpers read results as doubles, compare within a tolerance, or match text in an
 * ExpresionException message.
 */
package jme;

import static java.lang.Math.PI;
import static org.junit.jupiter.api.Assertions.*;

import java.math.MathContext;

import org.junit.jupiter.api.Test;

import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.terminales.JMEContext;
import jme.terminales.RealGrande;
import jme.terminales.VectorEvaluado;

class JMEMathTest {
	static Terminal ev(String s) {
		return new Expresion(s).setVariable("mc", new JMEContext(new MathContext(40))).evaluar();
	}

	static double d(String s) {
		return ((Numero) ev(s)).doble();
	}

	static void cerca(double e, String s, double tol) {
		assertEquals(e, d(s), tol, s);
	}

	static void es(String e, String s) {
		assertEquals(e, ev(s).toString(), s);
	}

	static void error(String msg, String s) {
		String m = assertThrows(ExpresionException.class, () -> ev(s), s).getMessage();
		assertTrue(m.contains(msg), s + " -> " + m);
	}

	static double[] grad(String s) {
		VectorEvaluado v = (VectorEvaluado) ev(s);
		double[] r = new double[v.dimension()];
		for (int i = 0; i < r.length; i++) r[i] = ((Numero) v.getComponente(i)).doble();
		return r;
	}

	@Test void integral() {
		cerca(1 / 3.0, "int(x^2,x,0,1)", 1e-9);
		for (int m = 1; m <= 8; m++) cerca(1 / 3.0, "int(x^2,x,0,1,1000," + m + ")", 1e-3);
		// Valores propios de cada metodo: {expresion, n, metodo, esperado}
		Object[][] t = { { "x^2", 10, 1, 0.285 }, { "x^2", 10, 2, 0.385 }, { "x^2", 10, 3, 0.3325 },
				{ "x^2", 10, 7, 0.335 }, { "x^3", 10, 4, 0.25 }, { "x^4", 1, 4, 1.25 / 6 },
				{ "x^4", 1, 5, 44 / 216.0 }, { "x^4", 1, 6, 0.2 }, { "x^5", 3, 6, 1 / 6.0 },
				{ "x^0.5", 50, 8, 2 / 3.0 } };
		// For x^2 on 10 intervals, left sums give 0.285, right sums 0.385, midpoints 0.3325 and
		// method 7 their mean; method 4 gives (4·0.0625+1)/6 for x^4 on one interval, method 5
		// gives (3/81+48/81+1)/8 = 44/216, and method 6 is exact for x^4 and x^5.
		for (Object[] c : t)
			cerca((double) c[3], "int(" + c[0] + ",x,0,1," + c[1] + "," + c[2] + ")", 1e-9);
		// Una tolerancia explicita grande acepta antes: resultado mas basto
		double g = Math.abs(d("int(x^0.5,x,0,1,60,8,0.01)") - 2 / 3.0);
		// The error must exceed 1e-6 yet stay under the loose tolerance, so the seventh argument
		// stops refinement early.
		assertTrue(g > 1e-6 && g < 0.01, "" + g);
		error("Metodo de integracion no reconocido", "int(x^2,x,0,1,10,9)");
		error("intervalos deberia ser mayor que cero", "int(x,x,0,1,0)");
	}

	@Test void gradiente() {
		// For x^2·y at (1,2) the partials are 2xy = 4 and x^2 = 1.
		assertArrayEquals(new double[] { 4, 1 }, grad("gradiente(x^2*y,[x,y],[1,2])"), 1e-3);
		assertArrayEquals(new double[] { 6 }, grad("gradiente(x^2,x,3)"), 1e-9);
		// h explicito: (1.5^3-0.5^3)/1
		assertArrayEquals(new double[] { 3.25 }, grad("gradiente(x^3,x,1,0.5)"), 1e-12);
		error("mayor que el de valores", "gradiente(x*y,[x,y],[1])");
	}

	@Test void genrand() {
		double a = d("genrand(1,x,0,10,0.01,42)");
		assertTrue(a >= 0 && a <= 10);
		// The sixth argument seeds the generator, so the same call repeats its value.
		assertEquals(a, d("genrand(1,x,0,10,0.01,42)"));
		// Densidad uniforme: x es 10*y con y el primer double de la semilla
		assertEquals(10 * new java.util.Random(42).nextDouble(), a, 0.02);
		double b = d("genrand(x,x,0,1)");
		assertTrue(b >= 0 && b <= 1, "" + b);
		error("min 5.0 > max 1.0", "genrand(1,x,5,1)");
		// Densidad normalizada en un rango ancho con el error por defecto, tras sembrar el generador
		d("genrand(1,x,0,1,0.1,42)");
		java.util.Random r = new java.util.Random(42);
		// The seeded call took one double from the shared generator, so the next unseeded call
		// gets the second.
		r.nextDouble();
		assertEquals(1000 * r.nextDouble(), d("genrand(0.001,x,0,1000)"), 1);
	}

	@Test void ierf() {
		double[][] t = { { 0.5, 0.4769362762044698 }, { 0.3, 0.27246271472675426 },
				{ 0.9999999, 3.7665625816384707 }, { 0.999999999999999, 5.675915739744712 } };
		for (double[] c : t) {
			cerca(c[1], "ierf(" + c[0] + ")", 1e-9);
			// ierf is odd: negating the argument negates the result exactly.
			assertEquals(-d("ierf(" + c[0] + ")"), d("ierf(-" + c[0] + ")"));
		}
		// Near 0, ierf(y) ≈ (√π/2)·y.
		assertEquals(8.86226925452758e-11, d("ierf(1e-10)"), 1e-24);
		assertEquals(0, d("ierf(0)"));
		assertEquals(Double.POSITIVE_INFINITY, d("ierf(1)"));
		assertEquals(Double.NEGATIVE_INFINITY, d("ierf(-1)"));
		assertTrue(Double.isNaN(d("ierf(1.5)")) && Double.isNaN(d("ierf(-2)")));
	}

	@Test void distribuciones() {
		// (1-p)^(k-1)·p = 0.5^2·0.5 = 0.125; support starts at 1, so k = 0 gives 0.
		cerca(0.125, "geom(3,0.5)", 1e-15);
		assertInstanceOf(RealGrande.class, ev("geom(3,0.5,mc)"));
		es("0.125", "geom(3,0.5,mc)");
		assertEquals(0, d("geom(0,0.5)"));
		assertEquals(0, d("geom(0,0.5,mc)"));
		cerca(0.875, "geomdist(3,0.5)", 1e-15);
		// Two counts sum a range: P(2)+P(3) = 0.25+0.125; a reversed range gives 0.
		cerca(0.375, "geomdist(2,3,0.5)", 1e-15);
		es("0.375", "geomdist(2,3,0.5,mc)");
		es("0.875", "geomdist(3,0.5,mc)");
		assertEquals(0, d("geomdist(3,2,0.5)"));
		assertEquals(0, d("geomdist(3,2,0.5,mc)"));
		// Soporte desde 1 y forma cerrada a partir de 1000 terminos
		es("0.75", "geomdist(-5,2,0.5,mc)");
		cerca(1 - Math.pow(0.999, 2000), "geomdist(0,2000,0.001)", 1e-12);
		// C(4,1)·C(6,2)/C(10,3) = 60/120 = 0.5; counts of 4 or -1 are impossible and give 0.
		cerca(0.5, "hipergeom(1,10,4,3)", 1e-15);
		es("0.5", "hipergeom(1,10,4,3,mc)");
		assertEquals(0, d("hipergeom(4,10,4,3)"));
		assertEquals(0, d("hipergeom(-1,10,4,3)"));
		// One count gives P(0)+P(1) = 20/120+0.5 = 2/3; with two counts, a low bound of 0.5 covers
		// only k = 1, and the range 1 to 5 adds 0.3 and 1/30 to reach 5/6.
		cerca(2 / 3.0, "hipergeomdist(1,10,4,3)", 1e-15);
		cerca(0.5, "hipergeomdist(1,1,10,4,3)", 1e-15);
		cerca(0.5, "hipergeomdist(0.5,1,10,4,3)", 1e-15);
		cerca(5 / 6.0, "hipergeomdist(1,5,10,4,3)", 1e-15);
		// With mc, 2/3 comes back rounded to 40 significant digits.
		es("0.6666666666666666666666666666666666666667", "hipergeomdist(1,10,4,3,mc)");
		es("0.3", "hipergeomdist(2,2,10,4,3,mc)");
		error("Parametros no validos", "hipergeom(1,10,11,3)");
		error("Parametros no validos", "hipergeomdist(1,10,4,11)");
	}

	@Test void geometria() {
		Object[][] t = { { "0,0,1", 2 * PI }, { "0,1,1", PI }, { "0,0,2,0,1.5707963267948966", PI },
				{ "0,0,2,0,1.5707963267948966,falso", 3 * PI }, { "0,1,2,0,1.5707963267948966", PI },
				{ "1,0,2,1", 9.688448220547675 }, { "1,0,2,1,1", 9.688448220547675 },
				{ "1,0,2,1,0", 9.688421097671288 }, { "1,0,2,1,0.7853981633974483,1.5707963267948966,falso", 8.231999909630563 },
				{ "1,0,2,1,0,0.7853981633974483", 0.9656637442197946 }, { "1,1,2,1", 2 * PI },
				{ "2,1,3,4,5", 6 }, { "2,1,2", 1.7320508075688772 },
				{ "4,1,diccionario(\"n\",6,\"lado\",2)", 6 * Math.sqrt(3) },
				{ "4,1,diccionario(\"n\",6,\"apotema\",3^0.5)", 6 * Math.sqrt(3) },
				{ "4,1,diccionario(\"n\",6,\"radio\",2)", 6 * Math.sqrt(3) },
				{ "4,1,diccionario(\"perimetro\",12,\"apotema\",1)", 6 },
				{ "5,1,10,4,5,5", 28 }, { "9,1,1", 4 * PI }, { "9,2,1", 4.1887902047863905 },
				{ "10,2,1,2,3", 8 * PI }, { "10,2,1,3", 4 * PI }, { "10,2,2", 32 * PI / 3 },
				{ "10,1,1,2,3", 48.971933333717296 }, { "11,1,1,2", 6 * PI }, { "11,1,1,2,falso", 4 * PI },
				{ "11,2,1,2", 2 * PI }, { "11,2,1,2,3", 6 * PI }, { "12,1,3,4", 24 * PI },
				{ "12,1,3,4,falso", 15 * PI }, { "12,2,3,4", 12 * PI }, { "12,2,1,2,3", 2 * PI },
				{ "16,1,2,3", 12 * PI }, { "16,2,2,3", 12 * PI } };
		// These rows match circle formulas: radius 1 gives 2π and π, and an angle of π/2 on radius
		// 2 gives an arc of π, or 3π for the remainder when the flag is falso.
		for (Object[] c : t) cerca(((Number) c[1]).doubleValue(), "geometria(" + c[0] + ")", 1e-7);
		String[][] s = { { "2,0,3,4,5", "12" }, { "2,0,4,5", "14" }, { "2,1,4,5", "10" }, { "2,0,2", "6" },
				{ "3,0,3,4", "14" }, { "3,1,3", "9" }, { "4,0,6,2.5", "15.0" }, { "5,0,3,4,5,6", "18" },
				{ "5,1,10,4,4", "28" } };
		// Compared as text, so the printed form is fixed too.
		for (String[] c : s) es(c[1], "geometria(" + c[0] + ")");
		// With no measures, property 2 of figures 0 to 5 gives 0, and property 0 of the figures
		// listed next gives infinity.
		for (int f = 0; f <= 5; f++) assertEquals(0, d("geometria(" + f + ",2)"));
		for (int f : new int[] { 9, 10, 11, 12, 16 }) assertEquals(Double.POSITIVE_INFINITY, d("geometria(" + f + ",0)"));
		error("Figura no valida", "geometria(7,0,1)");
		for (int f : new int[] { 0, 1, 2, 3, 4, 5, 9, 10, 11, 12, 16 })
			error("Propiedad no valida para esta figura", "geometria(" + f + ",5,1)");
		error("parametros incorrectos", "geometria(4,1,diccionario(\"n\",6))");
	}

	@Test void numeroDeParametros() {
		for (String s : new String[] { "int(x,x,0)", "int(x,x,0,1,1,1,1,1)", "gradiente(x,x)", "genrand(1,x,0)",
				"geom(1,2,3,4)", "geomdist(1,2,3,4,5)", "hipergeom(1,2,3)", "hipergeomdist(1,2,3)", "geometria([0])",
				"geometria(0,0,1,2)", "geometria(1,0,2)", "geometria(1,1,2,1,1)", "geometria(2,0,1,2,3,4)",
				"geometria(3,0,1,2,3)", "geometria(4,0,6)", "geometria(4,1,1,2)", "geometria(5,0,1,2,3)",
				"geometria(5,1,1,2)", "geometria(9,1,1,2)", "geometria(10,1,1,2,3,4)", "geometria(11,1,1)",
				"geometria(11,2,1)", "geometria(12,1,1)", "geometria(12,2,1)", "geometria(16,1,1)" })
			error("El n", s);
	}
}

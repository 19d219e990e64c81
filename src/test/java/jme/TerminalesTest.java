/*
 * Tests the terminal types directly and through the parser: complex arithmetic and printing,
 * dictionaries and their JSON and XML forms, static print switches, per-type overloads, conversion
 * from Java objects, cross-type comparison and decimal formatting. Many cases print a value with
 * entrada and parse it back, requiring an equal result.
 */
package jme;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import jme.abstractas.Numero;
import jme.abstractas.Terminal;
import jme.excepciones.ConversionException;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.*;

class TerminalesTest {
	static Terminal ev(String s) {
		return new Expresion(s).evaluar();
	}

	static String s(String e) {
		return ev(e).toString();
	}

	@Test
	void complejo() {
		assertEquals("2i", new Complejo(-4, 0).sqrt().toString());
		// (1+2i)(3-4i)/25 = (11+2i)/25.
		assertEquals("0.44+0.08i", s("(1+2i)/(3+4i)"));
		Complejo z = new Complejo(3, -1);
		assertEquals(z, ev(z.entrada()));
		// acosh(2) = ln(2+√3); the next lines use an argument just below the real axis.
		assertEquals(1.3169578969248166, new Complejo(2, 0).acosh().re());
		assertEquals(1.3188765472109005, new Complejo(2, -0.1).acosh().re(), 1e-15);
		assertEquals(-0.0576392040514131, new Complejo(2, -0.1).acosh().im(), 1e-15);
	}

	@Test
	void complejoEntradaVuelveEnCadaForma() {
		// each printing branch: real only, +-i alone, pure imaginary, |im|=1, general
		for (Complejo z : new Complejo[] { new Complejo(-2.5, 0), new Complejo(0, 1), new Complejo(0, -1),
				new Complejo(0, -2.5), new Complejo(-0.5, 1), new Complejo(1, 2.5) }) {
			Terminal t = ev(z.entrada());
			assertEquals(z.re(), ((Numero) t).re(), z.entrada());
			assertEquals(z.im(), ((Numero) t).im(), z.entrada());
		}
		assertEquals("-i", new Complejo(0, -1).entrada());
		assertEquals("1-2.5i", new Complejo(1, -2.5).toString());
	}

	@Test
	void diccionario() {
		Terminal d = ev("diccionario(\"a\",1,\"b\",2)");
		// Keys print in insertion order.
		assertEquals("{\"a\"=1, \"b\"=2}", d.toString());
		assertEquals(d, ev(d.entrada()));
	}

	@Test
	void diccionarioVacioEImpar() {
		Diccionario vacio = new Diccionario();
		assertEquals(vacio, ev("diccionario()"));
		// An empty vector argument also gives the empty dictionary; three arguments cannot pair
		// keys with values.
		assertEquals(vacio, ev("diccionario([])"));
		assertEquals(vacio, ev(vacio.entrada()));
		ExpresionException e = assertThrows(ExpresionException.class, () -> ev("diccionario(\"a\",1,\"b\")"));
		assertTrue(e.getMessage().contains("par (param=3)"), e.getMessage());
	}

	@Test
	void diccionarioJSONyXML() {
		Diccionario d = Diccionario.fromJSON("{\"a\":1,\"b\":[1,\"x\",true]}");
		// JSON arrays become vectors and true becomes verdadero.
		assertEquals("(1,\"x\",verdadero)", d.getMap().get(new Texto("b")).toString());
		JSONObject j = d.toJSON();
		assertTrue(j.similar(new JSONObject("{\"a\":1,\"b\":[1,\"x\",true]}")), j.toString());
		assertEquals("x", j.getJSONArray("b").getString(1));
		// fromXML keys its result by the root element, so the toXML output is wrapped in <r> and
		// read back under r; the text 1 returns as the number 1.
		assertEquals(d, Diccionario.fromXML("<r>" + d.toXML() + "</r>").getMap().get(new Texto("r")), d.toXML());
		assertEquals("{\"r\"={\"a\"=1}}", Diccionario.fromXML("<r><a>1</a></r>").toString());
		assertThrows(ExpresionException.class, () -> Diccionario.fromJSON("{\"a\":"));
		assertThrows(ExpresionException.class, () -> Diccionario.fromXML("<r><a>1</r>"));
	}

	@Test
	void diccionarioVerticalEIterador() {
		Diccionario d = (Diccionario) ev("diccionario(\"a\",1,\"bcd\",2)");
		// Keys are right-aligned to the widest one, "bcd", and the prefix goes before the opening
		// brace.
		assertEquals("{   \"a\": 1\n  \"bcd\": 2 }\n", d.toStringVertical("", ": "));
		assertEquals("> { \"a\"=1 }\n", ((Diccionario) ev("diccionario(\"a\",1)")).toStringVertical("> ", "="));
		Iterator<Terminal> it = d.iterator();
		// Iteration yields one dictionary per entry, holding clave and valor.
		assertEquals("{\"clave\"=\"a\", \"valor\"=1}", it.next().toString());
		assertEquals("{\"clave\"=\"bcd\", \"valor\"=2}", it.next().toString());
		assertFalse(it.hasNext());
	}

	@Test
	void interruptoresDeImpresion() {
		// Both switches are static, so finally restores them and the last two lines check the
		// defaults.
		try {
			Booleano.setIngles(true);
			assertEquals("true", s("1<2"));
			EnteroGrande.setMostrarSufijoSalida(true);
			assertEquals("1180591620717411303424b", s("2b^70"));
		} finally {
			Booleano.setIngles(false);
			EnteroGrande.setMostrarSufijoSalida(false);
		}
		assertEquals("verdadero", s("1<2"));
		assertEquals("1180591620717411303424", s("2b^70"));
	}

	@Test
	void sobrecargasPorTipo() {
		for (String e : new String[] { "par(4)", "par(4b)", "par(4.0d)", "par(4+0i)", "impar(3b)" })
			assertEquals("verdadero", s(e), e);
		// Both 1234.5 and 1000 lie in [10^3, 10^4), so ord gives 3.
		assertEquals("3", s("ord(1234.5)"));
		assertEquals("3", s("ord(1000b)"));
		// The fractional part keeps the sign.
		assertEquals("-0.75", s("p_decimal(-2.75)"));
		assertEquals("2", s("p_entera(2.75d)"));
		assertEquals("3", s("re(3+4i)"));
		assertEquals("4", s("im(3+4i)"));
		assertEquals("0", s("im(5b)"));
		assertEquals("((),(()))", s("inttoset(2)"));
		FuncionException e = assertThrows(FuncionException.class, () -> ev("deg(1b)"));
		// deg has no big-integer overload; the message names the function and the type.
		assertTrue(e.getMessage().contains("deg") && e.getMessage().contains("EnteroGrande"), e.getMessage());
	}

	@Test
	void castToJME() {
		assertEquals(new EnteroGrande(5), Terminal.castToJME(BigInteger.valueOf(5)));
		assertEquals(new RealGrande(new BigDecimal("2.5")), Terminal.castToJME(new BigDecimal("2.5")));
		// A Java int becomes a RealDoble, and map order is kept: z stays before a.
		assertEquals(new RealDoble(3), Terminal.castToJME(3));
		Map<Object, Object> m = new LinkedHashMap<>();
		m.put("z", 1);
		m.put("a", List.of(true, "t"));
		assertEquals("{\"z\"=1, \"a\"=(verdadero,\"t\")}", Terminal.castToJME(m).toString());
		assertThrows(ConversionException.class, () -> Terminal.castToJME(null));
		assertThrows(ConversionException.class, () -> Terminal.castToJME(new Object()));
	}

	@Test
	void comparadorDeNumeros() {
		Comparator<Numero> c = Numero.getComparador();
		assertTrue(c.compare(new RealDoble(2.5), new EnteroGrande(2)) > 0);
		// 1e20 equals 10^20 across types, 6 equals 6.00 whatever the scale, and a complex number
		// with zero imaginary part compares as a real; a nonzero imaginary part throws.
		assertEquals(0, c.compare(new RealDoble(1e20), new EnteroGrande(BigInteger.TEN.pow(20))));
		assertEquals(0, c.compare(new RealDoble(6), new RealGrande(new BigDecimal("6.00"))));
		assertTrue(c.compare(new Complejo(3, 0), new RealDoble(2)) > 0);
		assertEquals("verdadero", s("2.5>2b"));
		assertEquals("verdadero", s("1/0>1"));
		assertThrows(ExpresionException.class, () -> c.compare(new Complejo(1, 1), new RealDoble(2)));
		assertThrows(ExpresionException.class, () -> ev("2<1+i"));
	}

	@Test
	void quitarPuntoCero() {
		assertEquals("3", RealDoble.quitarPuntoCero(3.0));
		assertEquals("-3", RealDoble.quitarPuntoCero(-3.0));
		assertEquals("2.5", RealDoble.quitarPuntoCero(2.5));
		// Integral values lose the .0 through 999999999999999; from 1e15 Java's scientific form
		// stays.
		assertEquals("999999999999999", RealDoble.quitarPuntoCero(999999999999999.0));
		assertEquals("1.0E15", RealDoble.quitarPuntoCero(1e15));
		assertEquals("1.0E20", RealDoble.quitarPuntoCero(1e20));
		assertEquals("NaN", RealDoble.quitarPuntoCero(Double.NaN));
		assertEquals("Infinity", RealDoble.quitarPuntoCero(Double.POSITIVE_INFINITY));
	}

	@Test
	void realGrandeEntradaVuelve() {
		RealGrande d = new RealGrande(new BigDecimal("2.75"));
		// The d suffix lets the text parse back as a RealGrande, negatives included.
		assertEquals("2.75d", d.entrada());
		assertEquals(d, ev(d.entrada()));
		RealGrande n = new RealGrande(new BigDecimal("-0.001"));
		assertEquals(n, ev(n.entrada()));
	}
}

import java.math.MathContext;

import jme.Expresion;
import jme.terminales.JMEContext;

/**
 * Evalua cada argumento de la linea de ordenes como una expresion, con la variable mc puesta a un
 * contexto matematico de 40 digitos, e imprime "entrada = resultado" o el mensaje de error.
 */
public class Evaluar {
	public static void main(final String[] args) {
		final JMEContext mc = new JMEContext(new MathContext(40));
		for (final String arg: args) {
			try {
				final Expresion exp = new Expresion(arg).setVariable("mc", mc);
				System.out.println(exp.entrada() + " = " + exp.evaluar());
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}
}

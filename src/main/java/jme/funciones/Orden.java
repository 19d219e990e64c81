/*
 * Estimates the decimal order of magnitude, meaning the exponent of the leading digit, as
 * BigDecimal precision minus scale minus one. Each numeric type has its own overload. A complex
 * number gives a two-component vector with the orders of its real and imaginary parts.
 */
package jme.funciones;

import java.math.BigDecimal;

import jme.abstractas.Funcion;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;
import jme.terminales.VectorEvaluado;

/**
 * Orden o magnitud de un n&uacute;mero: Usado para estimar el orden de magnitud de un n&uacute;mero.
 *
 */
public class Orden extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * &Uacute;nica instancia de la funci&oacute;n.
	 */
	public static final Orden S = new Orden();

	/**
	 * Constructor.
	 */
	protected Orden() {}

	@Override
	public RealDoble funcion(RealDoble a) 
	{
		// Zero has no leading digit, so it returns 0 directly. As an example, 1234.5 has precision
		// 5 and scale 1, giving 3. The value 0.05 has precision 1 and scale 2, giving -2.
		if (a.doble() == 0d)
			return RealDoble.CERO;
		else
		{
			BigDecimal x = a.bigdecimal();
			return new RealDoble(x.precision() - x.scale() - 1);
		}
	}

	@Override
	public RealDoble funcion(EnteroGrande b) 
	{
		// Only precision is used here, so 1000 with precision 4 gives 3.
		return new RealDoble(b.bigdecimal().precision() - 1);
	}

	@Override
	public RealDoble funcion(RealGrande d) 
	{
		return new RealDoble(d.bigdecimal().precision() - d.bigdecimal().scale() - 1);
	}

	@Override
	public VectorEvaluado funcion(Complejo z) 
	{
		// Each part goes through the double overload, so a zero part yields 0.
		return new VectorEvaluado(funcion(new RealDoble(z.re())), funcion(new RealDoble(z.im())));
	}

	@Override
	public String descripcion() 
	{
		return "Orden de magnitud de un numero";
	}

	@Override
	public String entrada() 
	{
		return "ord";
	}

	@Override
	public String toString() 
	{
		return "ord";
	}
}

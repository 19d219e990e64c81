/*
 * Tests whether a number is even, with one overload per numeric type. Each overload returns a
 * Booleano.
 */
package jme.funciones;

import java.math.BigDecimal;

import jme.Util;
import jme.abstractas.Funcion;
import jme.terminales.Booleano;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/**
 * Determina si un n&uacute;mero es par.
 *
 */
public class Par extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * &Uacute;nica instancia de la clase.
	 */
	public static final Par S = new Par();

	/**
	 * Constructor.
	 */
	protected Par() {}

	@Override
	public Booleano funcion(RealDoble a) 
	{
		// The remainder is exactly zero only for even integral values. For example, 2.5 gives 0.5
		// and 3.0 gives 1.0, so both are false.
		return Booleano.booleano(a.doble()%2d==0d);
	}

	@Override
	public Booleano funcion(EnteroGrande b) 
	{
		// getLowestSetBit is 0 exactly when bit 0 is set, meaning the value is odd. For zero it
		// returns -1, so zero counts as even.
		return Booleano.booleano(b.biginteger().getLowestSetBit()!=0);
	}

	@Override
	public Booleano funcion(RealGrande d) 
	{
		// compareTo is used instead of equals, so a zero remainder with any scale, such as 0.00,
		// still counts.
		return Booleano.booleano(d.bigdecimal().remainder(Util.D2).compareTo(BigDecimal.ZERO)==0);
	}

	@Override
	public Booleano funcion(Complejo z) 
	{
		// A complex value is even only when its imaginary part is exactly zero and its real part
		// is even.
		return Booleano.booleano(z.im()==0d && z.re()%2d==0d); 
	}

	@Override
	public String descripcion() 
	{
		return "Verdadero si el n\u00ba es par";
	}

	@Override
	public String entrada() 
	{
		return "par";
	}

	@Override
	public String toString() 
	{
		return "par";
	}
}

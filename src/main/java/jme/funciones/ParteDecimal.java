/*
 * Returns the fractional part after truncating toward zero, so the sign of the input is kept. For
 * example, -2.75 gives -0.75. A complex number is handled one part at a time. A big integer always
 * yields zero.
 */
package jme.funciones;

import java.math.RoundingMode;

import jme.abstractas.Funcion;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/**
 * Devuelve la parte decimal de un n&uacute;mero.
 *
 */
public class ParteDecimal extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * &Uacute;nica intancia de la clase.
	 */
	public static final ParteDecimal S = new ParteDecimal();

	/**
	 * Constructor.
	 */
	protected ParteDecimal() {}

	@Override
	public RealDoble funcion(RealDoble a) 
	{
		// Floor is used for non-negative values and ceil for negative ones, which truncates toward
		// zero. So 2.75 gives 0.75 and -2.75 gives -2.75 - (-2) = -0.75.
		return new RealDoble(
		a.doble()>=0d?a.doble() - Math.floor(a.doble()):a.doble() - Math.ceil(a.doble()));
	}

	@Override
	public Complejo funcion(Complejo z) 
	{
		double re = z.re(), im = z.im();
		return new Complejo(
		re>=0d?re - Math.floor(re):re - Math.ceil(re),
		im>=0d?im - Math.floor(im):im - Math.ceil(im)
		);
	}

	@Override
	public EnteroGrande funcion(EnteroGrande b) 
	{
		return EnteroGrande.CERO;
	}

	@Override
	public RealGrande funcion(RealGrande d) 
	{
		// RoundingMode.DOWN truncates toward zero, so the difference keeps the sign of the input.
		return new RealGrande(d.bigdecimal().subtract(d.bigdecimal().setScale(0, RoundingMode.DOWN)));
	}

	@Override
	public String descripcion() 
	{
		return "Parte decimal de un numero";
	}

	@Override
	public String entrada() 
	{
		return "p_decimal";
	}

	@Override
	public String toString() 
	{
		return "p_decimal";
	}
}

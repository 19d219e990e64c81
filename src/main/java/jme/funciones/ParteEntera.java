/*
 * Returns the integer part by truncating toward zero. A complex number is handled one part at a
 * time, and a big integer is returned as is.
 */
package jme.funciones;

import java.math.RoundingMode;

import jme.abstractas.Funcion;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/**
 * Obtiene la parte entera de un n&uacute;mero.
 *
 */
public class ParteEntera extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Instancia &uacute;nica.
	 */
	public static final ParteEntera S = new ParteEntera();

	/**
	 * Constructor protegido.
	 */
	protected ParteEntera() {}

	@Override
	public RealDoble funcion(RealDoble a) 
	{
		// Truncation differs from floor for negative values. For example, -2.75 gives -2 here,
		// while floor would give -3.
		return new RealDoble(a.doble()>=0d?Math.floor(a.doble()):Math.ceil(a.doble()));
	}

	@Override
	public Complejo funcion(Complejo z) 
	{
		double re = z.re(), im = z.im();
		return new Complejo(re>=0d?Math.floor(re):Math.ceil(re),im>=0d?Math.floor(im):Math.ceil(im));
	}

	@Override
	public EnteroGrande funcion(EnteroGrande b) 
	{
		// A value that is already an integer is returned as the same object.
		return b;
	}

	@Override
	public RealGrande funcion(RealGrande d) 
	{
		// RoundingMode.DOWN moves toward zero, and the result has scale 0. So -7.9 becomes -7.
		return new RealGrande(d.bigdecimal().setScale(0, RoundingMode.DOWN));
	}

	@Override
	public String descripcion() 
	{
		return "Devuelve la parte entera de un n\u00ba";
	}

	@Override
	public String entrada() 
	{
		return "p_entera";
	}

	@Override
	public String toString() 
	{
		return "p_entera";
	}

}

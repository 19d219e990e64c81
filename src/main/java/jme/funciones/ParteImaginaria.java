package jme.funciones;

import jme.abstractas.Funcion;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/**
 * Obtiene la parte imaginaria de un n&uacute;mero complejo y para los reales
 * devuelve 0.
 *
 */
public class ParteImaginaria extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * &Uacute;nica instancia de la clase.
	 */
	public static final ParteImaginaria S = new ParteImaginaria();

	/**
	 * Constructor protegido.
	 */
	protected ParteImaginaria() {}

	@Override
	public RealDoble funcion(Complejo z) 
	{
		// The imaginary part is returned as RealDoble.
		return new RealDoble(z.im());
	}

	@Override
	public RealDoble funcion(RealDoble a) 
	{
		// Reals have no imaginary part. Zero is returned in the same numeric type as the input.
		return RealDoble.CERO;
	}

	@Override
	public EnteroGrande funcion(EnteroGrande b) 
	{
		return EnteroGrande.CERO;
	}

	@Override
	public RealGrande funcion(RealGrande d) 
	{
		return RealGrande.CERO;
	}

	@Override
	public String descripcion() {
		return "Parte imaginaria de un numero complejo";
	}

	@Override
	public String entrada() {
		return "im";
	}

	@Override
	public String toString() 
	{
		// The display symbol differs from the name returned by entrada.
		return "\u2111";
	}

}

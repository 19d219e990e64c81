package jme.funciones;

import jme.abstractas.Funcion;
import jme.terminales.Complejo;
import jme.terminales.EnteroGrande;
import jme.terminales.RealDoble;
import jme.terminales.RealGrande;

/**
 * Obtiene la parte real de un n&uacute;mero complejo.<p>
 * Para n&uacute;meros reales devuelve el mismo n&uacute;mero.
 *
 */
public class ParteReal extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Instancia &uacute;nica.
	 */
	public static final ParteReal S = new ParteReal();

	/**
	 * Constructor protegido.
	 */
	protected ParteReal() {}

	@Override
	public RealDoble funcion(Complejo z) 
	{
		// The imaginary part is dropped.
		return new RealDoble(z.re());
	}

	@Override
	public RealDoble funcion(RealDoble a) 
	{
		// A new object with the same value is returned, not the argument itself.
		return new RealDoble(a.doble());
	}

	@Override
	public EnteroGrande funcion(EnteroGrande b) {
		// Big numbers are returned as the same object.
		return b;
	}

	@Override
	public RealGrande funcion(RealGrande d) {
		return d;
	}

	@Override
	public String descripcion() {
		return "Parte real del complejo";
	}

	@Override
	public String entrada() {
		return "re";
	}

	@Override
	public String toString() {
		// The display symbol differs from the name returned by entrada.
		return "\u211c";
	}
}

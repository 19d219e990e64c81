package jme.funciones;

import java.util.regex.PatternSyntaxException;

import jme.Util;
import jme.abstractas.Funcion;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.excepciones.JMEInterruptedException;
import jme.terminales.Texto;
import jme.terminales.Vector;
import jme.terminales.VectorEvaluado;

/**
 * Divide un texto en varios en el indicador de corte.
 * Admite como par&aacute;metro un texto o un texto y el car&aacute;cter de separaci&oacute;n de los textos.
 * Por ejemplo: Partir["hola apa&ntilde;ero,como estas?", " "]
 * lo divide en tres textos: "hola", "apa&ntilde;ero,como" y "estas?"<p>
 * Lo hace con el m&eacute;todo "split", por tanto se pueden intruducir la mayoria de los signos en los patrones.
 * Pero para separar un texto por construir un vector de componentes cada uno de un s&oacute;lo caracter es mejor usar
 * la versi&oacute;n sin segundo par&aacute;metro de la funci&oacute;n.
 *
 */
public class Partir extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * &Uacute;nica instancia de la función.
	 */
	public static final Partir S = new Partir();
	
	/**
	 * Constructor.
	 */
	protected Partir() {}

	@Override
	public VectorEvaluado funcion(Vector v) throws ExpresionException 
	{
		if (v.dimension()<2 || v.dimension()>3)
			throw new FuncionException(String.format("El numero de parametros debe ser %d o %d (param=%d)",2,3,v.dimension()),this,v);
		// The second text is a regular expression for String.split, so characters such as '.' or
		// '|' must be escaped.
		String s = Util.parametroTexto(this, v, 0).textoPlano(),
		patron = Util.parametroTexto(this, v, 1).textoPlano();
		// The optional limit defaults to 0, which drops trailing empty texts. A positive limit
		// caps the number of pieces, leaving the remainder in the last piece. A negative limit
		// keeps trailing empties.
		Integer lim = v.dimension()<3?0:Util.parametroNumero(this, v, 2).ent();
		String[] tokens;
		try
		{
			tokens=s.split(patron,lim);
		}
		catch (PatternSyntaxException e)
		{
			throw new FuncionException(this,v,e);
		}
		VectorEvaluado vv = new VectorEvaluado();
		// Interruption is checked before each token is added.
		for (String token:tokens) 
			if (!Thread.currentThread().isInterrupted())
				vv.nuevoComponente(new Texto(token));
			else
				throw new FuncionException(this,v,new JMEInterruptedException());
		return vv;
	}

	@Override
	public VectorEvaluado funcion(Texto t) throws FuncionException 
	{
		VectorEvaluado vv = new VectorEvaluado();
		// Splitting on the empty pattern gives one element per char, so a surrogate pair becomes
		// two elements. An empty text gives one empty element.
		for (String s:t.textoPlano().split("")) 
			if (!Thread.currentThread().isInterrupted())
				vv.nuevoComponente(new Texto(s));
			else
				throw new FuncionException(this,t,new JMEInterruptedException());
		return vv;
	}

	@Override
	public String descripcion() 
	{
		return "Divide un texto en varios segun un separador";
	}

	@Override
	public String entrada() 
	{
		return "partir";
	}
	@Override
	public String toString() 
	{
		return "partir";
	}
}

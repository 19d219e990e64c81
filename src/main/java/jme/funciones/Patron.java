/*
 * Matches a whole string against a regular expression. With two parameters, or a true third
 * parameter, it returns a Booleano telling whether the entire text matches. With a false third
 * parameter, it returns a Diccionario mapping grupo_0, grupo_1 and so on to the captured texts.
 * Regex syntax errors are rethrown as a FuncionException.
 */
package jme.funciones;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.Booleano;
import jme.terminales.Diccionario;
import jme.terminales.Texto;
import jme.terminales.Vector;

/**
 * Comprueba si una cadena casa con un patr&oacute;n devolviendo un booleano
 * si el tercer par&aacute;metro falta o es verdadero, y un diccionario con los grupos en otro caso.
 *
 */
public class Patron extends Funcion 
{
	/**
	 * N&uacute;mero de serie.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * &Uacute;nica instancia de la clase.
	 */
	public static final Patron S = new Patron();
	
	/**
	 * Constructor.
	 */
	protected Patron() {}

	@Override
	public Terminal funcion(Vector v) throws ExpresionException 
	{
		if (v.dimension()<2 || v.dimension()>3)
			throw new FuncionException(String.format("El numero de parametros debe ser %d o %d (param=%d)",2,3,v.dimension()),this,v);
		// The pattern comes first and the text second, and swapping them changes the result.
		String regex = Util.parametroTexto(this, v, 0).textoPlano(),
		s = Util.parametroTexto(this, v, 1).textoPlano();
		boolean op = v.dimension()<3 || Util.parametroBooleano(this, v, 2).booleano();
		if (op)
			try
			{
				// Pattern.matches needs the whole text to match, so the pattern a against cat is
				// false.
				return Booleano.booleano(Pattern.matches(regex, s));
			}
			catch (PatternSyntaxException e)
			{
				throw new FuncionException(this,v,e);
			}
		else
		{
			Diccionario resultado = new Diccionario();
			try
			{
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(s);
				// When there is no match, an empty dictionary is returned. Group 0 is the whole
				// match.
				if (matcher.matches())
					for (int i=0;i<=matcher.groupCount();i++)
						resultado.getMap().put(new Texto("grupo_"+i), new Texto(matcher.group(i)));
				return resultado;
			}
			catch (Exception e)
			{
				// Catching Exception covers both syntax errors and any failure while filling the
				// dictionary.
				throw new FuncionException(this,v,e);
			}
		}
	}

	@Override
	public String descripcion() 
	{
		return "Comprueba si una cadena encaja en un patron (usando regex)";
	}

	@Override
	public String entrada() 
	{
		return "patron";
	}

	@Override
	public String toString() 
	{
		return "patron";
	}

}

package jme.funciones;

import jme.abstractas.Funcion;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.Diccionario;
import jme.terminales.Vector;

/**
 * Crea un diccionario a partir de pares clave, valor: diccionario(k1,v1,k2,v2...).
 * diccionario() y diccionario([]) dan el diccionario vacio.
 */
public class CrearDiccionario extends Funcion{
	private static final long serialVersionUID=1L;
	public static final CrearDiccionario S=new CrearDiccionario();
	protected CrearDiccionario(){}
	@Override
	public Diccionario funcion(Vector v) throws ExpresionException{
		try{
			// Un numero impar de elementos lo rechaza el constructor del diccionario.
			return new Diccionario(v.evaluar().toArray());
		}catch(ExpresionException e){
			throw new FuncionException(this,v,e);
		}
	}
	@Override
	public String descripcion(){
		return "Crea un diccionario a partir de pares clave, valor";
	}
	@Override
	public String entrada(){
		return "diccionario";
	}
	@Override
	public String toString(){
		return "diccionario";
	}
}

/*
 * Prints a terminal to a standard or error stream and returns it unchanged. The streams live in
 * static fields shared by every call; when a field is null, System.out or System.err is used
 * instead, so setting it to null restores the default. A vector argument is taken as a parameter
 * list (value, [standard output], [no quotes], [end of line]).
 */
package jme.funciones;

import com.sun.istack.internal.Nullable;

import java.io.PrintStream;

import jme.Util;
import jme.abstractas.Funcion;
import jme.abstractas.Terminal;
import jme.excepciones.ExpresionException;
import jme.excepciones.FuncionException;
import jme.terminales.Texto;
import jme.terminales.Vector;

public class Imprimir extends Funcion{
	private static final long serialVersionUID = 1L;
	public static final Imprimir S=new Imprimir();
	protected static PrintStream out=null;
	protected static PrintStream err=null;
	protected Imprimir(){}
	public static void setOut(@Nullable PrintStream aOut){
		out=aOut;
	}
	@Nullable
	public static PrintStream getOut(){
		return out;
	}
	public static void setErr(@Nullable PrintStream aErr){
		err=aErr;
	}
	@Nullable
	public static PrintStream getErr(){
		return err;
	}
	@Override
	public Terminal funcion(Terminal t) throws ExpresionException{
		PrintStream out=Imprimir.out==null?System.out:Imprimir.out;
		// A vector is read as that parameter list and is not printed as a whole.
		if(out!=null&&t.esVector()) return funcion((Vector)t);
		out.println(t);
		return t;
	}
	@Override
	public Terminal funcion(Vector v) throws ExpresionException{
		if(v.dimension()<1||v.dimension()>4) throw new FuncionException(String.format("El numero de parametros debe estar entre %d o %d (param=%d)",1,4,v.dimension()),this,v);
		Terminal dato=Util.parametroTerminal(this,v,0); //obtener terminal
		// The defaults are standard output, quotes kept and a final newline; for example,
		// (x,false) prints x followed by a newline to the error stream.
		boolean sout=v.dimension()<2||Util.parametroBooleano(this,v,1).booleano(); //salida estandar o de error
		boolean noComi=v.dimension()>2&&Util.parametroBooleano(this,v,2).booleano(); //texto sin comillas
		boolean eol=v.dimension()<4||Util.parametroBooleano(this,v,3).booleano(); //salto de linea final
      
		PrintStream out=Imprimir.out==null?System.out:Imprimir.out;
		PrintStream err=Imprimir.err==null?System.err:Imprimir.err;
		// Dropping the quotes applies only to Texto values; any other terminal is printed through
		// toString.
		String txt=dato.esTexto()&&noComi?((Texto)dato).textoPlano():dato.toString(); //contenido
		if(eol) (sout?out:err).println(txt);
		else (sout?out:err).print(txt); //opcion print
		return dato; //devuelve el terminal impreso
	}
	@Override
	public String descripcion(){
		return "Imprime un terminal a la salida por defecto";
	}
	@Override
	public String entrada(){
		return "imprimir";
	}
	@Override
	public String toString(){
		return "imprimir";
	}
}

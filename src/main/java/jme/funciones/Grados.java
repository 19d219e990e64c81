/*
 * Converts radians to degrees and folds the result into the range [0,360).
 */
package jme.funciones;

import jme.abstractas.Funcion;
import jme.terminales.RealDoble;

public class Grados extends Funcion{ 
	private static final long serialVersionUID = 1L;
	public static final Grados S=new Grados();
   protected Grados(){}
   @Override
   public RealDoble funcion(RealDoble rad){
		// Java's % keeps the sign of the dividend, so -π/2 gives -90 here, and the next line
		// shifts it to 270.
		double grados=Math.toDegrees(rad.doble())%360;
		return new RealDoble(grados>=0?grados:grados+360);
   }
   @Override
   public String descripcion(){
      return "Convierte radianes a grados en el rango [0,360)";
   }
   @Override
   public String entrada(){
      return "deg";
   }
   @Override
   public String toString(){
      return "deg";
   }
}

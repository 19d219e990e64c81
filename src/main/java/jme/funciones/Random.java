package jme.funciones;

/**
 * Manejo de la semilla del generador aleatorio comun de las funciones aleatorias.
 */
public class Random{
	private Random(){}
	/**
	 * Aplica la semilla al generador.
	 * @param semilla -1 para no cambiar la semilla (el generador sigue su secuencia); cualquier otro valor la fija
	 * @param generador generador al que se aplica
	 */
	public static void rand(long semilla, java.util.Random generador){
		if(semilla!=-1) generador.setSeed(semilla);
	}
}

/*
 * Stand-in de la bibliothèque org.qenherkhopeshef, qui ne peut être eue ici :
 * écrit d'après les appels du programme, avec les seuls membres qu'il appelle.
 */
package org.qenherkhopeshef.guiFramework.busy;

/**
 * Ce qui montre qu'une tâche lente est en cours, et son avancement.
 */
public interface BusyInterface {

	void setBuzy(boolean busy);

	/**
	 * @param advance de 0 à 100
	 */
	void setAdvance(int advance);
}

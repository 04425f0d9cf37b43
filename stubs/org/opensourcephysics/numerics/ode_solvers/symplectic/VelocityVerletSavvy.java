// Stand-in for the OSP library's VelocityVerletSavvy (no registry serves the runtime): marks an ODE
// whose state holds position and velocity pairs, the last entry being the independent variable.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.ODE;

public interface VelocityVerletSavvy extends ODE {}

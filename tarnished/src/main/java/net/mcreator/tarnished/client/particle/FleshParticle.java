/*
 * Client-only textured particle that sits where it is spawned, takes its sprite from a SpriteSet
 * and starts with no motion. FleshParticleProvider keeps the SpriteSet and builds one particle for
 * each spawn request.
 */
package net.mcreator.tarnished.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FleshParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    /**
     * Returns a provider bound to this sprite set, so every particle that provider makes draws
     * from the same set.
     */
    public static FleshParticleProvider provider(SpriteSet spriteSet) {
        return new FleshParticleProvider(spriteSet);
    }

    public static class FleshParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public FleshParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * Runs once per spawn. typeIn is ignored, and the three speeds are passed on but cancelled
         * in the constructor.
         */
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new FleshParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected FleshParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);

        this.spriteSet = spriteSet;

        this.m_107250_(1F, 1F);
        // f_107663_ is doubled from whatever the super constructor left in it, so this change is
        // relative, not a fixed value.
        this.f_107663_ *= 2F;

        // Fixed at 10 for every particle, whatever the spawn arguments were.
        this.f_107225_ = 10;

        this.f_107226_ = 1F;
        this.f_107219_ = true;

        // Multiplying by 0.0D discards the requested speed: a spawn with xSpeed 0.5 still stores
        // 0.0, as does any other finite input.
        this.f_107215_ = vx * 0.0D;
        this.f_107216_ = vy * 0.0D;
        this.f_107217_ = vz * 0.0D;

        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
    }
}
